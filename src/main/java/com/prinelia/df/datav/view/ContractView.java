/*
 * Callbacks for a contract screen: contract data, car length and car category, plus two
 * StringInfoBean results. Those two are kept in separate methods so the implementer can tell the
 * info reply from the status reply.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.CarCategoryData;
import com.prinelia.df.datav.model.entity.CarLengthData;
import com.prinelia.df.datav.model.entity.ContractData;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface ContractView extends BaseView {
    void showContractInfo(StringInfoBean stringInfo2);

    void showContract(ContractData contract);

    void showCarLength(CarLengthData carLength);

    void showCarCategory(CarCategoryData carCategory);

    void showContractStatus(StringInfoBean stringInfo);
}
