/*
 * Lists ports in a RecyclerView, filters them by name as a search key changes, and reports a
 * tapped port's number and name to a listener. onCreateView supplies the list and empty-result
 * label. showPorts then installs a fresh adapter holding the full list. A filterPorts call that
 * arrives before any data is kept as pendingFilter and applied when showPorts runs. The adapter's
 * Filter builds the matching subset from the full list and swaps it into the adapter's own item
 * list, showing the empty label when nothing matches.
 */
package com.prinelia.df.datav.ui.fragment.shipregister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.ShipRegistryBean;
import com.prinelia.df.datav.ui.common.BaseVisibilityFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchShipRegisterPortFragment extends BaseVisibilityFragment {
    private PortAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Full unfiltered list; every filter pass reads from it, never from the adapter's current
     * items.
     */
    private List<ShipRegistryBean.DatasBean> ports;

    /**
     * Lower-cased key saved before data arrives; it is not cleared after being applied.
     */
    private String pendingFilter;
    private TextView emptyView;

    private PortSelectListener listener;

    public SearchShipRegisterPortFragment() {
    }

    /**
     * Needs recyclerView from onCreateView and a non-null list, since the new adapter copies the
     * list in its constructor. Each call replaces the adapter, so every port is shown until a
     * pending filter is applied.
     */
    public void showPorts(List<ShipRegistryBean.DatasBean> portsInput) {
        this.ports = portsInput;
        adapter = new PortAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        if (pendingFilter != null) {
            //普通的过滤
            adapter.getFilter().filter(pendingFilter);
        }
    }

    public void filterPorts(String key) {
        if (ports == null) {
            pendingFilter = key.toLowerCase();
        } else {
            // Once data is loaded an empty key does nothing, so the list keeps whatever the last
            // filter produced.
            if (!TextUtils.isEmpty(key)) {
                //普通的过滤
                adapter.getFilter().filter(key.toLowerCase());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_ship_register_port, container, false);
        emptyView = rootView.findViewById(R.id.tv_no_result);
        recyclerView = rootView.findViewById(R.id.recy);
        return rootView;
    }

    public void setPortSelectListener(PortSelectListener l) {
        listener = l;
    }

    private class PortAdapter extends RecyclerView.Adapter<PortAdapter.PortViewHolder> implements Filterable {
        private List<ShipRegistryBean.DatasBean> items = new ArrayList<>();

        public PortAdapter() {
            items.clear();
            items.addAll(ports);
        }

        @Override
        public void onBindViewHolder(PortViewHolder holder, int position) {
            holder.nameView.setText(items.get(position).getName());
        }

        @Override
        public PortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PortViewHolder holder = new PortViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_ship_register_port, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be NO_POSITION while the list is being rebuilt, so such
                    // clicks are ignored.
                    int position = holder.getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // Indexes the filtered items, so the position matches the row the user
                        // sees.
                        listener.onPortSelected(items.get(position).getNo(),items.get(position).getName());
                    }
                }
            });
            return holder;
        }

        @Override
        public Filter getFilter() {
            // android.widget.Filter runs performFiltering on a worker thread and publishResults on
            // the UI thread.
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<ShipRegistryBean.DatasBean> filteredList = new ArrayList<>();
                    for (ShipRegistryBean.DatasBean p : ports) {
                        // Matching is case-insensitive only because callers pass an already
                        // lower-cased key. For example, key "Shang" becomes "shang" and matches
                        // "Shanghai", while "hai" matches it through contains.
                        if (p.getName().toLowerCase().startsWith(constraint.toString()) || p.getName().toLowerCase().contains(constraint)) {
                            filteredList.add(p); //普通的过滤
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.count = filteredList.size();
                    results.values = filteredList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // values is always the ArrayList built in performFiltering.
                    ArrayList<ShipRegistryBean.DatasBean> filteredList = ((ArrayList<ShipRegistryBean.DatasBean>) results.values);

                    items.clear();
                    items.addAll(filteredList);
                    if(results.count == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE rather than GONE keeps the label's space in the layout.
                        emptyView.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class PortViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;

            public PortViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Receives the selected port's number (from getNo) and its display name.
     */
    public interface PortSelectListener {
        void onPortSelected(String key,String name);
    }
}
