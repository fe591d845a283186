/*
 * Bridges port and cargo queries from PortRepository to a HuoPanCallback view. Each load method
 * starts a repository query and passes this presenter as the callback, together with a request
 * code. The reply comes back through onResult with that code and a result object, or through
 * onResultCode on failure. Each code is paired with one bean type and with one success method and
 * one error method of the view. Adding a query therefore means adding a load method and matching
 * cases in both switches.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.PortRepository;
import com.prinelia.df.datav.model.entity.FileBean;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.HuoPanStatusCountBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.mvp.view.HuoPanCallback;

public class GoodsPresenter implements ResultCallback {
    /**
     * Receives every outcome and is never null-checked, so it must stay set for the presenter's
     * whole life.
     */
    private HuoPanCallback view;
    private PortRepository repository;

    /**
     * The context argument is neither kept nor used; only the shared repository instance is
     * fetched.
     */
    public GoodsPresenter(HuoPanCallback view, Context context) {
        this.view = view;
        repository=PortRepository.getInstance();
    }


    @Override
    public void onResult(int code, Object resultPack) {
        // Codes not listed here are ignored without any call to the view.
        switch (code) {
            case 1002:
                try {
                    // A null resultPack casts without error and reaches the view as null. Only a
                    // wrong type throws; the catch then reports the exception message through
                    // onNameError.
                    HomePageInfoBean homepageInfoBean = (HomePageInfoBean) resultPack;
                    view.onHomePageLoaded(homepageInfoBean);
                } catch (Exception e) {
                    view.onNameError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;
            case 3003:
                try {
                    OptionsBean optionsInfo = (OptionsBean) resultPack;
                    // There are three outcomes. Success goes to onOptionsLoaded. A failure with a
                    // non-empty desc shows that desc. Anything else, including a null bean, shows
                    // the fixed fallback text; for example, success=false with desc="" ends in the
                    // last branch.
                    if (optionsInfo != null && optionsInfo.isSuccess()) {
                        view.onOptionsLoaded(optionsInfo);
                    } else if (optionsInfo != null && !optionsInfo.isSuccess() && !optionsInfo.getDesc().isEmpty()) {
                        view.onAddressError(optionsInfo.getDesc());
                    } else {
                        view.onAddressError("系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    view.onAddressError("系统出了点问题，请联系客服处理");
                }
                break;
            // Same three-way pattern as 3003, reported through onGoodsTypeLoaded and onInputError.
            case 3010:
                try {
                    GoodsTypeBean goodsTypeInfo = (GoodsTypeBean) resultPack;
                    if (goodsTypeInfo != null && goodsTypeInfo.isSuccess()) {
                        view.onGoodsTypeLoaded(goodsTypeInfo);
                    } else if (goodsTypeInfo != null && !goodsTypeInfo.isSuccess() && !goodsTypeInfo.getDesc().isEmpty()) {
                        view.onInputError(goodsTypeInfo.getDesc());
                    } else {
                        view.onInputError("系统出了点问题，请联系客服处理");
                    }
                } catch (Exception e) {
                    view.onInputError("系统出了点问题，请联系客服处理");
                }
                break;

            // From here through 5006, and in 5011, there is no try block. A wrong result type or a
            // null desc therefore throws out of onResult instead of reaching the view.
            case 5002:
                GoodsBean pBean = (GoodsBean) resultPack;
                if (pBean != null && pBean.isSuccess()) {
                    view.onGoodsLoaded(pBean);
                } else if (pBean != null && !pBean.isSuccess() && !pBean.getDesc().isEmpty()) {
                    view.onQuantityError(pBean.getDesc());
                } else {
                    view.onQuantityError("系统出了点问题，请联系客服处理");
                }
                break;
            case 5003:
                HuoPanDetailBean pdBean = (HuoPanDetailBean) resultPack;
                if (pdBean != null && pdBean.isSuccess()) {
                    view.onDetailLoaded(pdBean);
                } else if (pdBean != null && !pdBean.isSuccess() && !pdBean.getDesc().isEmpty()) {
                    view.onFormError(pdBean.getDesc());
                } else {
                    view.onFormError("系统出了点问题，请联系客服处理");
                }
                break;

            // Passes its own code to onStringItemLoaded, as 5011 does, so one view method serves
            // both; the two cases also share onTitleError.
            case 5004:
                StringInfoBean infoBean = (StringInfoBean) resultPack;
                if (infoBean != null && infoBean.isSuccess()) {
                    view.onStringItemLoaded(5004, infoBean);
                } else if (infoBean != null && !infoBean.isSuccess() && !infoBean.getDesc().isEmpty()) {
                    view.onTitleError(infoBean.getDesc());
                } else {
                    view.onTitleError("系统出了点问题，请联系客服处理");
                }
                break;
            case 5005:
                StringInfoBean smBean = (StringInfoBean) resultPack;
                if (smBean != null && smBean.isSuccess()) {
                    view.onStringInfoLoaded(smBean);
                } else if (smBean != null && !smBean.isSuccess() && !smBean.getDesc().isEmpty()) {
                    view.onHuoPanMessage(smBean.getDesc());
                } else {
                    view.onHuoPanMessage("系统出了点问题，请联系客服处理");
                }
                break;
            // Status counts report their failure messages through onHuoPanDeleteError.
            case 5006:
                HuoPanStatusCountBean shBean = (HuoPanStatusCountBean) resultPack;
                if (shBean != null && shBean.isSuccess()) {
                    view.onStatusCountLoaded(shBean);
                } else if (shBean != null && !shBean.isSuccess() && !shBean.getDesc().isEmpty()) {
                    view.onHuoPanDeleteError(shBean.getDesc());
                } else {
                    view.onHuoPanDeleteError("系统出了点问题，请联系客服处理");
                }
                break;
            // Success here needs a non-empty data list as well as isSuccess. A successful reply
            // with an empty list falls to the desc branch, which shows desc if it has text and the
            // fallback text otherwise.
            case 5010:
                try {
                    FileBean gmcBean = (FileBean) resultPack;
                    if (gmcBean != null) {
                        if (!gmcBean.getDatas().isEmpty() && gmcBean.isSuccess()) {
                            view.onItemChanged(5010, gmcBean.getDatas());
                        } else if (!gmcBean.getDesc().isEmpty()) {
                            view.onItemSelected(5010, gmcBean.getDesc());
                        } else {
                            view.onItemSelected(5010, "系统出了点问题，请联系客服处理");
                        }
                    } else {
                        view.onItemSelected(5010, "系统出了点问题，请联系客服处理");
                    }
                } catch (Exception ep) {
                    view.onItemSelected(5010, "系统出了点问题，请联系客服处理");
                }
                break;
            case 5011:
                StringInfoBean cmtBean = (StringInfoBean) resultPack;
                if (cmtBean != null && cmtBean.isSuccess()) {
                    view.onStringItemLoaded(5011, cmtBean);
                } else if (cmtBean != null && !cmtBean.isSuccess() && !cmtBean.getDesc().isEmpty()) {
                    view.onTitleError(cmtBean.getDesc());
                } else {
                    view.onTitleError("系统出了点问题，请联系客服处理");
                }
                break;

        }
    }

    @Override
    public void onResultCode(int code, int resultCode, Object resultPack) {
        switch (code) {
            case 1002:
                view.onNameError("系统出了点问题，请联系客服处理");
                break;
            case 3003:
                view.onAddressError("系统出了点问题，请联系客服处理");
                break;
            case 3010:
                view.onInputError("系统出了点问题，请联系客服处理");
                break;
            case 5002:
                view.onQuantityError("系统出了点问题，请联系客服处理");
                break;
            case 5003:
                view.onFormError("系统出了点问题，请联系客服处理");
                break;
            case 5004:
                view.onTitleError("系统出了点问题，请联系客服处理");
                break;
            case 5005:
                view.onHuoPanMessage("系统出了点问题，请联系客服处理");
                break;
            case 5006:
                view.onHuoPanDeleteError("系统出了点问题，请联系客服处理");
                break;
            // Only 5010 gets a fixed text that differs from the common fallback.
            case 5010:
                view.onItemSelected(5010, "网络好像有点问题，请检查后重试");
                break;
            case 5011:
                view.onTitleError("系统出了点问题，请联系客服处理");
                break;
        }
    }

    /**
     * Each load method only starts the query, and results arrive later through the callbacks
     * above. Port info replies under code 5005.
     */
    public void loadPortInfo(String startTime, String endTime, String unit) {
        repository.queryPortInfo(this,5005,startTime,endTime,unit);
    }

    public void loadPortList() {
        repository.queryPortList(this,3010);
    }

    /**
     * Cargo pages reply under 5003, which onResult hands to onDetailLoaded.
     */
    public void loadPortCargo(int page,String startTime, String endTime) {
        repository.queryPortCargo(this,5003,page, startTime,endTime);
    }

    /**
     * No request code is passed here, unlike the other loads, so the repository decides which case
     * handles the reply.
     */
    public void loadPortStat(int pageNo,int pageSize, int portType, String startTime, String endTime, String cargoName, int unloadStatus) {
        repository.queryPortStat(this,pageNo,pageSize,portType,startTime,endTime,cargoName,unloadStatus);
    }

    public void loadPortAll() {
        repository.queryPortAll(this,3003);
    }

    /**
     * Detail replies under 1002 and goes to onHomePageLoaded.
     */
    public void loadPortDetail(long voyageId,String startTime, String endTime, String cargoName) {
        repository.queryPortDetail(this,1002,voyageId,startTime,endTime,cargoName);
    }

    /**
     * Summary replies under 5004.
     */
    public void loadPortSummary(String startTime, String endTime, String portName, String cargoName) {
        repository.queryPortSummary(this,5004,startTime,endTime,portName,cargoName);
    }
}
