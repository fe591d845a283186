/*
 * Delivers two separate results to one screen: the banner list inside HttpResultBean and the home
 * billing data. Failures use the inherited onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.BannerData;
import com.prinelia.df.datav.model.entity.HomeBillingData;
import com.prinelia.df.datav.model.entity.HttpResultBean;

import java.util.List;

/**
 * 用于轮播图
 */
public interface BannerView extends BaseView {
    void showBanners(HttpResultBean<List<BannerData>> banners);

    void showHomeBilling(HomeBillingData homeBillingData);
}
