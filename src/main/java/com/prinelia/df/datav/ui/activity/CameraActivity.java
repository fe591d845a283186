package com.prinelia.df.datav.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityCameraBinding;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.ui.common.BaseActivity;

/**
 * Ship camera video. Callers pass the ship record as a Serializable under "HomePageInfoBean"
 * (Status4InfoActivity passes a subclass). CapturePlayerView loads the cameras' video for the
 * ship's transport number from iot/video/record, with its calendar and time picker.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCameraBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.rlBack.setOnClickListener(this);
        HomePageInfoBean.DatasBean info = (HomePageInfoBean.DatasBean) getIntent().getSerializableExtra("HomePageInfoBean");
        String transportNumber = info == null || info.getTransportNumber() == null ? "" : info.getTransportNumber();
        binding.tvTitle.setText(transportNumber);
        binding.rlCaptureVideo.setmTransportName(transportNumber);
        binding.rlCaptureVideo.loadIfEmpty();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            closeActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.rlCaptureVideo.pausePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.rlCaptureVideo.releasePlayer();
    }
}
