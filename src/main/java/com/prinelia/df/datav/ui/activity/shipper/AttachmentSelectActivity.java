/*
 * Shows a set of attachments, and lets the user edit it when the intent's actionType is nonzero.
 * Images appear in a three-column grid adapter and PDFs appear as header views above the grid.
 * onCreate fills both from the comma-separated mediaInfo extra: entries containing ".pdf" become
 * headers and their URLs are kept in selectedUrls. In edit mode a footer opens a type dialog, and
 * the choice goes to AttachmentSelectPermissions, whose runtime-permission requests guard pickPdf
 * and pickImage. The picker results come back through onActivityResult and go to
 * ImageUploadPresenter, whose ItemUpdateCallback calls add headers or grid items. Pressing OK
 * returns both lists as comma-joined extras.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.UriPathUtils;
import com.prinelia.df.datav.mvp.view.ItemUpdateCallback;
import com.prinelia.df.datav.presenter.ImageUploadPresenter;
import com.prinelia.df.datav.ui.activity.LookImgActivity;
import com.prinelia.df.datav.ui.activity.PDFViewActivity;
import com.prinelia.df.datav.ui.adapt.AttachmentSelectAdapt;
import com.prinelia.df.datav.ui.adapt.XGridSpacingItemDecoration;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.SingleChoiceDialog;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

@RuntimePermissions
public class AttachmentSelectActivity extends BaseActivity implements ItemUpdateCallback, SingleChoiceDialog.OnChoiceListener {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private AttachmentSelectAdapt adapter;
    /**
     * Options for the type dialog; onChoiceSelected switches on these exact strings, so the two
     * must change together.
     */
    private List<String> attachmentTypes;
    private ImageUploadPresenter presenter;
    /**
     * PDF URLs currently shown as headers: an entry is added whenever a header is built and
     * removed by that header's x button, and tv_ok joins the list into the "pdf" extra.
     */
    private List<String> selectedUrls = new ArrayList<>();
    /**
     * Read from the intent in onCreate and passed to the adapter. A value of 0 gives a read-only
     * view with no footer, a hidden OK button and hidden header x buttons; any other value enables
     * editing.
     */
    private int actionType = 0;

    @OnClick({R.id.rl_back, R.id.tv_ok})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_ok:
                // Example: selectedUrls [a.pdf, b.pdf] gives "a.pdf,b.pdf,", with a comma after
                // every entry, and an empty list gives "".
                String pdfUrl = "";
                if (selectedUrls.size() > 0) {
                    for (int i = 0; i < selectedUrls.size(); i++) {
                        pdfUrl += selectedUrls.get(i) + ",";
                    }
                }
                // Joined the same way as pdfUrl, over adapter.getData().
                String picUrl = "";
                if (adapter.getData().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        picUrl += adapter.getData().get(i) + ",";
                    }
                }
                // Only this path sets RESULT_OK with data; onBackPressed calls closeActivity
                // without setting a result here.
                Intent intent = new Intent();
                intent.putExtra("pdf", pdfUrl);
                intent.putExtra("pic", picUrl);
                setResult(RESULT_OK, intent);
                closeActivity();
                break;
        }
    }

    /**
     * Replaces the default back handling, so leaving by back or by rl_back sets no result in this
     * class.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before the adapter is built and the footer is decided, because both depend
        // on it.
        actionType = getIntent().getIntExtra("actionType", 0);
        ImmersionBar.setTitleBar(this, rlToolbar);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        // The activity itself is the presenter's ItemUpdateCallback, so upload results arrive in
        // the onItem methods below.
        presenter = new ImageUploadPresenter(this, this);

        attachmentTypes = new ArrayList<>();
        attachmentTypes.add("图片");
        attachmentTypes.add("PDF文件");

        adapter = new AttachmentSelectAdapt(actionType);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returns early when ClickThrottle reports the tap as too fast, so a quick double
                // tap cannot remove two items.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_x:
                        // Uses the outer field because the listener's adapter parameter shadows
                        // it. Removing the image from the grid data also drops it from the "pic"
                        // extra built on OK.
                        AttachmentSelectActivity.this.adapter.removeAt(position);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // This cast only works if adapter.getData() returns an ArrayList at runtime. The
                // list then goes into the extra as a Serializable.
                ArrayList<String> imgs = (ArrayList<String>) AttachmentSelectActivity.this.adapter.getData();
                Intent intent = new Intent(AttachmentSelectActivity.this, LookImgActivity.class);
                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
        // Three columns with 6dp spacing; the decoration is given the same span count as the
        // layout manager.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.addItemDecoration(new XGridSpacingItemDecoration(3, StringUtils.dp2px(this, 6.0f), false));
        rvPic.setAdapter(adapter);
        // Edit mode: OK is shown and a footer is appended as the button for adding attachments.
        if (actionType != 0) {
            tvTitle.setText("管理附件");
            tv_ok.setVisibility(View.VISIBLE);
            View footView = View.inflate(this, R.layout.view_footer_attachment, null);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // something is already attached: a PDF header or an image besides the footer
                    boolean flag = false;
                    if (adapter.getItemCount() > 1 || adapter.hasHeaderLayout()) {
                        flag = true;
                    }
                    // With onlyOne set, one image plus the footer already gives an item count of
                    // 2, so the dialog is blocked until that image is removed.
                    if (getIntent().getBooleanExtra("onlyOne", false) && flag) {
                        showMessage("当前附件最多只能上传一份文件");
                        return;
                    }
                    final SingleChoiceDialog choiceDialog = new SingleChoiceDialog(AttachmentSelectActivity.this, "请选择附件类型", attachmentTypes);
                    choiceDialog.setChoiceListener(AttachmentSelectActivity.this);
                    choiceDialog.show();
                }
            });
            adapter.addFooterView(footView);
        }else {
            tvTitle.setText("管理附件");
            tv_ok.setVisibility(View.GONE);
        }

        // An absent or empty mediaInfo skips the seeding, leaving only the footer in edit mode.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(getIntent().getStringExtra("mediaInfo"))) {
            String[] idsSplit = getIntent().getStringExtra("mediaInfo").split(",");
            // mediaUrls is final because the header listeners below capture it, and each listener
            // reads it through its own copy of i.
            final List<String> mediaUrls = Arrays.asList(idsSplit.clone());

            for (int i = 0; i < mediaUrls.size(); i++) {

                // Any entry containing ".pdf" anywhere becomes a header. For example,
                // "files/doc/report.pdf" splits on "/" and its last segment "report.pdf" becomes
                // the title.
                if (mediaUrls.get(i).contains(".pdf")) {
                    String[] arr = mediaUrls.get(i).split("/");
                    final String fileName = arr[arr.length - 1];
                    final View headerView = View.inflate(this, R.layout.view_header_attachment, null);


                    selectedUrls.add(mediaUrls.get(i));
                    TextView tvTitle = headerView.findViewById(R.id.tv_title);
                    tvTitle.setText(fileName);

                    final int index = i;
                    ImageView ivX = headerView.findViewById(R.id.iv_x);
                    // The x button works only in edit mode; in read-only mode it is hidden and has
                    // no listener.
                    if (actionType != 0) {
                        ivX.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // remove(Object) drops the first equal string, so when URLs are
                                // duplicated each tap removes one occurrence.
                                selectedUrls.remove(mediaUrls.get(index));
                                adapter.removeHeaderView(headerView);
                            }
                        });
                        ivX.setVisibility(View.VISIBLE);
                    } else {
                        ivX.setVisibility(View.GONE);
                    }

                    // Tapping a header opens PDFViewActivity with the file name as the title and
                    // the full entry as the url.
                    headerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", fileName);
                            bundle.putString("url", mediaUrls.get(index));
                            openActivityWithExtras(PDFViewActivity.class, bundle);
                        }
                    });

                    adapter.addHeaderView(headerView);

                } else {
                    // Every other entry is treated as an image URL and appended to the grid data.
                    adapter.addData(mediaUrls.get(i));
                }

            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Passes the grant results to AttachmentSelectPermissions so the permission callbacks
     * annotated below can be dispatched.
     */
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AttachmentSelectPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows a message when any of the three permissions is refused.
     */
    @Override
    @OnPermissionDenied({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionDenied() {
        showMessage("拒绝权限");
    }

    @Override
    @OnNeverAskAgain({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionNeverAskAgain() {
        showMessage("拒绝权限，并且设置不再询问！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null intent is ignored for both request codes.
        if (resultCode == RESULT_OK && null != data) {
            // 777 is the code pickImage passes to Matisse.
            if (requestCode == 777) {
                List<Uri> paths = Matisse.obtainResult(data);
                List<String> compressPaths = new ArrayList<>();
                // Each Uri from Matisse is resolved to a file path; if Matisse returns none, an
                // "imageResult" string list is taken from the extras.
                if (paths != null && paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        String filePath = UriPathUtils.getPath(this, paths.get(i));
                        compressPaths.add(filePath);
                        Log.e("jdoe", "---path---" + UriPathUtils.getPath(this, paths.get(i)));
                    }
                } else {
                    compressPaths = data.getExtras().getStringArrayList("imageResult");
                    Log.e("jdoe", "---path---" + compressPaths.size());
                }
                // The progress dialog stays open until an ItemUpdateCallback method dismisses it;
                // 5101 tags this image batch for the presenter.
                showProgressDialog("正在上传图片", true);
                presenter.compressAndUploadImages(compressPaths, 5101);
            } else if (requestCode == 888) {
                String path = UriPathUtils.getPath(this, data.getData());
                Log.e("jdoe", "---path---" + path);
                // Only a path containing ".pdf" is uploaded, as a one-item list under tag 5102;
                // anything else shows an unsupported-format message.
                if (path.contains(".pdf")) {
                    List<String> paths = new ArrayList<>();
                    paths.add(path);
                    showProgressDialog("正在上传文件", true);
                    presenter.uploadImages(paths, 5102);
                } else {
                    showMessage("文件格式不支持");
                }


            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_select;
    }

    /**
     * Builds a header for an uploaded PDF URL the same way onCreate does for existing ones. The
     * file name is the last "/" segment of url, url joins selectedUrls, and the x button removes
     * both again; here the x listener is set regardless of actionType.
     */
    @Override
    public void onItemRemoved(int index, String url) {
        String[] urls = url.split("/");
        String fileName = urls[urls.length - 1];
        dismissProgressDialog();
        final View headerView = View.inflate(this, R.layout.view_header_attachment, null);

        selectedUrls.add(url);
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        tvTitle.setText(fileName);
        ImageView ivX = headerView.findViewById(R.id.iv_x);
        ivX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUrls.remove(url);
                adapter.removeHeaderView(headerView);
            }
        });

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", fileName);
                bundle.putString("url", url);
                openActivityWithExtras(PDFViewActivity.class, bundle);
            }
        });

        adapter.addHeaderView(headerView);
    }

    /**
     * Only closes the progress dialog; the index and url are not used.
     */
    @Override
    public void onItemSelected(int index, String url) {
        dismissProgressDialog();

    }

    /**
     * data is a comma-separated URL string; for example "u1,u2" appends two images to the end of
     * the grid after the dialog closes.
     */
    @Override
    public void onItemChanged(int index, String data) {
        dismissProgressDialog();
        String[] result = data.split(",");
        List<String> urls = Arrays.asList(result.clone());
        adapter.addData(urls);
    }

    /**
     * Only closes the progress dialog.
     */
    @Override
    public void onItemUpdated(int index, String url) {
        dismissProgressDialog();
    }

    /**
     * Matches the strings in attachmentTypes; any other item does nothing.
     */
    @Override
    public void onChoiceSelected(String item) {
        switch (item) {
            case "PDF文件":
                AttachmentSelectPermissions.requestCapturePermission(this);
                break;
            case "图片":
                AttachmentSelectPermissions.requestGalleryPermission(this);
                break;
        }
    }

    /**
     * Opens the system content picker limited to openable application/pdf items; the chosen Uri
     * returns to onActivityResult under 888.
     */
    @NeedsPermission({
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void pickPdf() {
        Intent chooseFile;
        chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("application/pdf");
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(chooseFile, 888);
    }

    /**
     * Configures Matisse for images only, with camera capture saved through the given provider
     * authority. Up to 1 image can be picked when onlyOne is set, otherwise 9, and the selection
     * returns under 777.
     */
    @NeedsPermission({
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void pickImage() {
        SelectionCreator selectionCreator = Matisse.from(this).choose(MimeType.ofImage());
        selectionCreator.showSingleMediaType(true);
        selectionCreator.capture(true);
        selectionCreator.captureStrategy(new CaptureStrategy(true, "com.prinelia.df.datav.PhotoPicker"));
        selectionCreator.countable(true);
        selectionCreator.maxSelectable(getIntent().getBooleanExtra("onlyOne", false) ? 1 : 9);
        selectionCreator.restrictOrientation(1);
        selectionCreator.thumbnailScale(0.8f);
        selectionCreator.theme(R.style.Matisse_Zhihu);
        selectionCreator.imageEngine(new GlideEngine());
        selectionCreator.forResult(777);
    }

    /**
     * Shown before the system prompt when a rationale is due: the positive button continues the
     * pending request and the negative one cancels it.
     */
    @OnShowRationale({
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void showPermissionRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要写内部存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }
}
