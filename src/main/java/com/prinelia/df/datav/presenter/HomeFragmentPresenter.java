/*
 * Acts as the ResultCallback for monitor queries sent through MonitorRepository and turns each
 * result into calls on a ShapeListCallback view. Each request method passes this presenter and a
 * fixed action id to the repository. When the reply arrives, onResult switches on that id, casts
 * the data to the expected bean and picks a success or an error view method. onResultCode routes
 * failures for the same ids to the matching error method. The view is set once in the constructor
 * and is never cleared.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.api2.MonitorRepository;
import com.prinelia.df.datav.presenter.view.ShapeListCallback;

public class HomeFragmentPresenter implements ResultCallback {
    private ShapeListCallback view;
    private MonitorRepository repository ;

    public HomeFragmentPresenter(ShapeListCallback view, Context context){
        this.view  = view;
        repository = MonitorRepository.getInstance();

    }


    /**
     * Ids pair requests with handlers: 4001 for requestStatistics, 4002 for requestDetail, 4003
     * for requestCategory, 3004 for requestShapeInfo and 3005 for requestShapeInfoUpdate. Any
     * other id falls to the empty default and is ignored.
     */
    @Override
    public void onResult(int action, Object data) {
        switch (action){
            case 4001:
                // A wrong bean type throws ClassCastException, and null data throws
                // NullPointerException at isSuccess; both land in the catch and become a load
                // error.
                try {
                    HttpResultBean shapeInfoBeans = (HttpResultBean) data;

                    if (shapeInfoBeans.isSuccess())
                        view.onShowLoading();
                    else view.onLoadError(shapeInfoBeans.getDesc());
                }catch (Exception e){
                    view.onLoadError(e.getMessage());
                }
                break;
            case 4002:
                try {
                    HttpResultBean shapeInfoItemBean = (HttpResultBean)data;
                    if (shapeInfoItemBean.isSuccess())
                        view.onLoadFinish();
                    else view.onWarning(shapeInfoItemBean.getDesc());

                }catch (Exception e){
                    view.onWarning(e.getMessage());
                }
                break;

            case 4003:
                try {
                    HttpResultBean baseBean = (HttpResultBean) data;
                    // An unsuccessful reply with code 308 sends the literal string "308" to
                    // onEmptyResult; any other failure sends its desc text.
                    if (baseBean.isSuccess())
                    view.onLoadStart();
                    else if(baseBean.getCode()==308)view.onEmptyResult("308");
                    else view.onEmptyResult(baseBean.getDesc());
                }catch (Exception e){
                    view.onEmptyResult(e.getMessage());
                }

                break;
            case 3004:
                try {
                    // Cases 3004 and 3005 expect MyShapeInfoBean rather than HttpResultBean, and
                    // they also log the exception message before reporting it.
                    MyShapeInfoBean baseBean = (MyShapeInfoBean)data;
                    if (baseBean.isSuccess())
                    view.onShapeDetailLoaded(baseBean);
                    else view.onDeleteError(baseBean.getDesc());

                }catch (Exception e){
                    view.onDeleteError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack"+e.getMessage());
                }

                break;
            case 3005:
                try {
                    MyShapeInfoBean baseBean = (MyShapeInfoBean) data;

                    if (baseBean.isSuccess())
                        view.onShapeSaved(baseBean);
                    else view.onSubmitError(baseBean.getDesc());

                }catch (Exception e){
                    view.onSubmitError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack"+e.getMessage());
                }
                break;
            default:
        }

    }

    /**
     * Called with an error payload instead of a bean. data must be non-null, because each case
     * calls data.toString() for both the log line and the view message.
     */
    @Override
    public void onResultCode(int action, int code, Object data) {
        switch (action){
            case 4001:
                Log.e("HomeFragmentPresenter", "resultPack"+data.toString());
                view.onLoadError(data.toString());

                break;
            case 4002:
                Log.e("HomeFragmentPresenter", "resultPack"+data.toString());
                view.onWarning(data.toString());
                break;
            case 4003:
                Log.e("HomeFragmentPresenter", "resultPack"+data.toString());
                view.onEmptyResult(data.toString());
                break;
            case 3004:
                Log.e("HomeFragmentPresenter", "resultPack"+data.toString());
                view.onDeleteError(data.toString());
                break;
            case 3005:
                Log.e("HomeFragmentPresenter", "resultPack"+data.toString());
                view.onSubmitError(data.toString());
                break;
            default:
        }
    }

    /**
     * requestShapeInfo and requestShapeInfoUpdate send identical queries. Only the action id
     * differs, 3004 versus 3005, and that decides whether onShapeDetailLoaded or onShapeSaved
     * receives the result.
     */
    public void requestShapeInfo(String pageSize,String pageNumber,String userId,String projId,String markId,String userName,String projName,String markName,Integer state,Integer stickState){
        repository.queryMonitorDetail(this, 3004, pageSize,  pageNumber,  userId,  projId,  markId,  userName,  projName,  markName,  state,stickState);
    }

    public void requestShapeInfoUpdate(String pageSize,String pageNumber,String userId,String projId,String markId,String userName,String projName,String markName,Integer state,Integer stickState)  {
        repository.queryMonitorDetail(this, 3005, pageSize,  pageNumber,  userId,  projId,  markId,  userName,  projName,  markName,  state,stickState);
    }

    public void requestCategory(String cateId){
        repository.queryMonitorById(this, 4003, cateId);
    }

    /**
     * The caller's action argument goes to queryMonitorList as an ordinary argument, while the
     * reply itself is always routed under 4001.
     */
    public void requestStatistics(String datatype,int action,String date,String begintime,String endtime,String state){
        repository.queryMonitorList(this, 4001, datatype, action, date, begintime, endtime, state);
    }

    public void requestDetail(int id){
        repository.queryMonitorCount(this, 4002, id);
    }
}
