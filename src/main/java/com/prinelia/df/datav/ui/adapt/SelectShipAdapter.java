/*
 * Multi-select list of ships for one ship owner. Each row shows the ship name, the owner's masked
 * name and phone, a fleet badge and a select toggle. Tapping the toggle adds the ship to, or
 * removes it from, a set of ids and an ordered list of beans, and a newly picked bean is stamped
 * with the owner's details. Binding reads the id set to draw the toggle, and getSelectedBeans
 * returns the list itself.
 */
package com.prinelia.df.datav.ui.adapt;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.SelectShipXBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SelectShipAdapter extends BaseQuickAdapter<SelectShipXBean.DatasBean, BaseViewHolder>
        implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    private String shipownerId = "";
    private String shipownerName = "";
    private String shipownerPhone = "";
    private String encryptName = "";
    private String encryptPhone = "";

    private Set<Integer> selectedIds = new HashSet<>();
    private List<SelectShipXBean.DatasBean> selectedBeans = new ArrayList<>();

    public SelectShipAdapter(String shipownerId, String shipownerName, String shipownerPhone) {
        super(R.layout.item_select_ship_x);
        this.shipownerId = shipownerId;
        this.shipownerName = shipownerName;
        this.shipownerPhone = shipownerPhone;
        this.encryptName = maskName(shipownerName);
        this.encryptPhone = maskPhone(shipownerPhone);

        // The adapter handles its own toggle taps. The click id must also be registered, because
        // the base adapter only reports clicks for registered child views.
        setOnItemChildClickListener(this);
        addChildClickViewIds(R.id.iv_select_status);
    }

    private void selectBean(SelectShipXBean.DatasBean datasBean) {
        selectedIds.add(datasBean.getId());
        selectedBeans.add(datasBean);
        datasBean.setShipownerName(shipownerName);
        datasBean.setShipownerPhone(shipownerPhone);
        datasBean.setEncryptName(encryptName);
        datasBean.setEncryptPhone(encryptPhone);
        datasBean.setShipownerId(shipownerId);
    }

    /**
     * Keeps the first character and adds one '*' for each remaining character, so "Abcd" gives
     * "A***". A null or empty name gives an empty string.
     */
    private String maskName(String name) {
        StringBuffer buffer = new StringBuffer("");
        if (!TextUtils.isEmpty(name)) {
            buffer.append(name.substring(0, 1));
            for (int i = name.length(); --i > 0; ) {
                buffer.append("*");
            }
        }
        return buffer.toString();
    }

    /**
     * Keeps the first three characters, inserts four '*' and appends everything from index 7
     * onward. So "12345678901" gives "123****8901", a five-character value gives "123****", and
     * three or fewer characters give just "****".
     */
    private String maskPhone(String phone) {
        StringBuffer buffer = new StringBuffer("");
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() > 3) {
                buffer.append(phone.substring(0, 3));
            }
            buffer.append("****");
            if (phone.length() > 7) {
                buffer.append(phone.substring(7));
            }
        }
        return buffer.toString();
    }

    private void deselectBean(SelectShipXBean.DatasBean datasBean) {
        selectedIds.remove(datasBean.getId());
        selectedBeans.remove(datasBean);
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        SelectShipXBean.DatasBean datasBean = (SelectShipXBean.DatasBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_select_status:
                if (selectedIds.contains(datasBean.getId())){
                    ((ImageView)view).setImageResource(R.mipmap.duoxuan_btn_nor);
                    deselectBean(datasBean);
                }else {
                    ((ImageView)view).setImageResource(R.mipmap.duoxuan_btn_sel);
                    selectBean(datasBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SelectShipXBean.DatasBean datasBean) {
        baseViewHolder.setText(R.id.tv_ship_name, datasBean.getName());
        baseViewHolder.setText(R.id.tv_shipowner_name, encryptName);
        baseViewHolder.setText(R.id.tv_shipowner_phone, encryptPhone);

        boolean visibility = datasBean.getSingle() != null && datasBean.getSingle() != 0;
        // The fleet badge is hidden when single is non-null and non-zero, and shown when single is
        // null or 0.
        baseViewHolder.setGone(R.id.tv_fleet_icon, visibility);
        baseViewHolder.setImageResource(R.id.iv_select_status, selectedIds.contains(datasBean.getId()) ? R.mipmap.duoxuan_btn_sel : R.mipmap.duoxuan_btn_nor);
    }

    public List<SelectShipXBean.DatasBean> getSelectedBeans() {
        return selectedBeans;
    }

}
