/*
 * An image upload tile inflated into this ConstraintLayout, with its child views exposed as public
 * fields so callers can show a picked photo, an icon and an overlay. Construction inflates the
 * layout, binds the views, reads the hint attribute and writes it into the description, in that
 * order because each step needs the one before. After callers change the uploaded group's
 * visibility, they call updateImageMargins to reposition the photo image.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.model.util.StringUtils;

public class UploadImgView extends ConstraintLayout {

    public TextView descText;
    public TextView iconText;
    public Group uploadedGroup;
    public ImageView uploadedImage;
    public ImageView photoImage;
    public View mengView;
    private String hintText = "";
    private View rootView;

    public UploadImgView(Context context) {
        this(context, null);
    }

    public UploadImgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_upload_img, this);
        bindViews();
        readAttributes(context, attrs);
        applyText();
    }

    private void bindViews() {
        // Each child is looked up once here; later code uses these references directly.
        descText = (TextView) rootView.findViewById(R.id.tv_ship_photo_des);
        iconText = (TextView) rootView.findViewById(R.id.tv_image_up_icon);
        uploadedGroup = (Group) rootView.findViewById(R.id.g_uploaded_img);
        uploadedImage = (ImageView) rootView.findViewById(R.id.iv_ship_uploaded_photo);
        photoImage = (ImageView) rootView.findViewById(R.id.iv_ship_photo);
        mengView = (View) rootView.findViewById(R.id.v_meng);
    }

    private void applyText() {
        // hintText is null when the attribute is absent, because TypedArray.getString returns null
        // for an undefined attribute.
        descText.setText(this.hintText);
        updateImageMargins();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Position 0 of the iconAttr array supplies the hint text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.iconAttr);
        this.hintText = typedArray.getString(0);
        typedArray.recycle();
    }

    public void updateImageMargins() {
        // With the uploaded group visible, the photo gets 14 dp left and top margins, converted by
        // StringUtils.dpToPx. Otherwise it gets only the top margin, with the left margin set to
        // 0.
        if (uploadedGroup.getVisibility() == View.VISIBLE) {
            ((LayoutParams) photoImage.getLayoutParams()).setMargins(StringUtils.dpToPx(getContext(), 14.0F),
                    StringUtils.dpToPx(getContext(), 14.0F), 0, 0);
        } else {
            ((LayoutParams) photoImage.getLayoutParams()).setMargins(0,
                    StringUtils.dpToPx(getContext(), 14.0F), 0, 0);
        }
    }


}
