/*
 * A dialog that shows a title, a close icon and a vertical list of strings. Tapping an entry
 * passes that string to the optional OnChoiceListener and then closes the dialog. The views are
 * bound by ButterKnife in onCreate, so the fields are null until the dialog is first shown.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.adapt.SingleChoiceAdapter;

import java.util.List;

public class SingleChoiceDialog extends AlertDialog {

  @BindView(R.id.ivClose)
  ImageView ivClose;
  @BindView(R.id.tvTitle)
  TextView  tvTitle;
  @BindView(R.id.rvSingleChoice)
  RecyclerView rvSingleChoice;


  private Context                context;
  private String                 title;
  private List<String>           items;
  /**
   * Can be set directly or through setChoiceListener. When it is null, a tap only dismisses the
   * dialog.
   */
  public  OnChoiceListener choiceListener;

  public SingleChoiceDialog(Context context, String title, List<String> items) {
    super(context);
    this.context = context;
    this.title = title;
    this.items = items;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View mView = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice, null);
    setContentView(mView);
    // Must run before initViews, which uses the bound fields.
    ButterKnife.bind(this, mView);
    initViews();


  }

  private void initViews() {
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    tvTitle.setText(title);
    rvSingleChoice.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    // The list passed to the constructor is handed to the adapter when the dialog is created.
    SingleChoiceAdapter adapter = new SingleChoiceAdapter(items);
    adapter.setOnItemClickListener((clickedAdapter, view, position) -> onItemClick(clickedAdapter, view, position));
    rvSingleChoice.setAdapter(adapter);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    // The choice is read from the adapter's data at the tapped position, not from the constructor
    // list.
    String choice = (String) adapter.getData().get(position);
    if (choiceListener != null) {
      choiceListener.onChoiceSelected(choice);
    }
    // The dialog closes on every tap, whether or not a listener is set.
    dismiss();
  }

  public interface OnChoiceListener {
    void onChoiceSelected(String tag);
  }

  public void setChoiceListener(OnChoiceListener listener) {
    this.choiceListener = listener;
  }

}
