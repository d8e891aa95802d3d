/*
 * Queries the products for a content item on a background task and returns the task id. On success
 * it drops subscribed products and sorts the rest into seven lists by the networks each may be
 * bought on, then passes all seven to the callback. The sorting relies on isProductInVivacom,
 * which reads "Net=" entries from the product's incondition and restriction strings. Allowed
 * networks are taken directly from the inconditions; when there are none, each restricted network
 * becomes its complement and the complements are intersected. The network codes "1", "2" and "3"
 * stand for Wi-Fi, the carrier's mobile network and other carriers' networks.
 */
package com.huawei.ott.controller.right.product;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.request.GetProductsByContentRequest;
import com.huawei.ott.model.mem.response.GetProductsByContentResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetProductController extends BaseController implements
        GetProductControllerInterface
{
    private static final String TAG = "GetProductController";

    private Context context;

    private GetProductCallbackInterface callbackInterface;

    /**
     * Restriction codes name networks a product is barred from; queryRestriction maps each one to
     * the other two codes.
     */
    private static final String RESTRICTION_1 = "1";

    private static final String RESTRICTION_2 = "2";

    private static final String RESTRICTION_3 = "3";

    /**
     * Incondition codes name networks a product is allowed on; these are the values
     * isProductInVivacom returns.
     */
    private static final String INCONDITION_1 = "1";

    private static final String INCONDITION_2 = "2";

    private static final String INCONDITION_3 = "3";

    public interface ProductState
    {
        /**
         * 在wifi网
         */
        String IN_WIFI = "1";

        /**
         * 在移动网
         */
        String IN_CELLULAR = "2";

        /**
         * 在其他运营网
         */
        String OTHER_CARRIER_NETWORK = "3";

        /**
         * 移动网和wifi网
         */
        String ALL_NET = "-1";
    }

    private MemService service;

    public GetProductController(Context context,
            GetProductCallbackInterface callbackInterface)
    {
        this.context = context;
        this.callbackInterface = callbackInterface;
        service = MemService.getInstance();
    }

    @Override
    public int getProductsByContent(final String contentId,
            final String contentType, final int productType)
    {
        DebugLog.debug(TAG, "contentId:" + contentId + " contentType:"
                + contentType + " productType:" + productType);
        BaseAsyncTask<GetProductsByContentResponse> task = new BaseAsyncTask<GetProductsByContentResponse>(
                context)
        {
            @Override
            public GetProductsByContentResponse call() throws Exception
            {
                // The request is built inside call(), on the background task, from the final
                // parameters captured above.
                GetProductsByContentRequest request = new GetProductsByContentRequest();
                request.setContentId(contentId);
                request.setProductsContentType(contentType);
                request.setProductType(productType);

                GetProductsByContentResponse response = service
                        .getProductsByContent(request);
                return response;
            }

            @Override
            protected void onSuccess(GetProductsByContentResponse t)
            {
                // Subscribed products are removed from this response list as it is scanned, so
                // they reach none of the seven lists.
                List<Product> productList = t.getProductList();
                List<Product> inWifiProductList = new ArrayList<Product>();
                List<Product> inVivacomPList = new ArrayList<Product>();
                List<Product> inNoVivacomPList = new ArrayList<Product>();
                List<Product> noConditionPList = new ArrayList<Product>();
                List<Product> inWifiAndVivacomPList = new ArrayList<Product>();
                List<Product> inWifiAndNoVivacomPList = new ArrayList<Product>();
                List<Product> inVivacomAndNoVivacomPList = new ArrayList<Product>();

                for (int i = 0; i < productList.size(); i++)
                {
                    Product product = productList.get(i);
                    boolean isSubscribed = product.isSubscribed();
                    if (isSubscribed)
                    {
                        productList.remove(i);
                        // Stepping i back after a removal keeps the element that shifted into slot
                        // i from being skipped, e.g. [A(subscribed), B]: A is removed, i becomes
                        // -1, then 0 reads B.
                        i--;
                    }
                    else
                    {
                        // An empty result, meaning no Net condition or every network restricted,
                        // puts the product in noConditionPList.
                        List<String> incondition = isProductInVivacom(product);
                        if (incondition.isEmpty())  //无限制条件的
                        {
                            noConditionPList.add(product);
                        }
                        else if(incondition.contains(INCONDITION_2) && incondition.contains(INCONDITION_3))  //运营商移动网和其他运营网
                        {
                            inVivacomAndNoVivacomPList.add(product);
                        }
                        else if(incondition.contains(INCONDITION_1) && incondition.contains(INCONDITION_3))	//WIFI网和其他运营网
                        {
                            inWifiAndNoVivacomPList.add(product);
                        }
                        else if(incondition.contains(INCONDITION_1)  && incondition.contains(INCONDITION_2)) //WIFI网和运营商移动网
                        {
                            inWifiAndVivacomPList.add(product);
                        }
                        else if(incondition.contains(INCONDITION_1))  	//只在WIFI网中
                        {
                            inWifiProductList.add(product);
                        }
                        else if(incondition.contains(INCONDITION_2))  //只在运营商移动网中
                        {
                            inVivacomPList.add(product);
                        }
                        else if(incondition.contains(INCONDITION_3))
                        {
                            inNoVivacomPList.add(product);
                        }
                    }
                }
                // The seven lists are passed in a fixed order that matches the callback's
                // parameters, and every list is non-null, possibly empty.
                callbackInterface.queryProductSuccess(inWifiProductList,
                        inVivacomPList, inNoVivacomPList, noConditionPList,
                        inWifiAndVivacomPList, inWifiAndNoVivacomPList,
                        inVivacomAndNoVivacomPList);

            }

            @Override
            protected void handleOnException(Exception e)
            {
                // Any failure, whether from the request or from sorting, is reported as error
                // number -1 before it is logged.
                callbackInterface.onException(-1);
                DebugLog.printException(TAG, e);
            }
        };
        // The task is registered before execute, and its id is returned so the caller can refer to
        // it.
        int taskId = generateTaskId();
        registeTask(taskId, task);
        task.execute();
        return taskId;
    }

    /**
     * 查询产品所属的网络状态
     */
    public List<String> isProductInVivacom(Product product)
    {
        DebugLog.debug(TAG,"product incondition :"+product.getInCondition() + " Restriction:"+product.getRestriction());

        // Both fields null or empty returns the shared immutable empty list; the caller only reads
        // it.
        if ((null == product.getRestriction() ||"".equals(product.getRestriction()) )
                && (null == product.getInCondition() || "".equals(product.getInCondition()) ))
        {
            return Collections.emptyList();
        }

        List<String> netRestrictionList = new ArrayList<String>();
        List<String> netInconditionList = new ArrayList<String>();

        String restrictionNet = product.getRestriction();
        String inconditionNet = product.getInCondition();
        // A restriction made only of spaces counts as absent.
        if (restrictionNet != null && !"".equals(restrictionNet.trim()))
        {
            DebugLog.info(TAG, "[isExistNetwork]  restrictions="
                    + restrictionNet + ", netRestrictionList.size="
                    + netRestrictionList.size());
            // The string is read as &-separated key=value pairs, e.g. "Net=1,2&Other=x" gives
            // restrictions "1" and "2"; keys other than Net are ignored.
            String[] netRestrictions = restrictionNet.split("&");
            String[] tr = null;
            for (String restriction : netRestrictions)
            {
                String[] tmpRestrictions = restriction.split("=");
                if ("Net".equals(tmpRestrictions[0].trim()))
                {
                    String tmpRestriction = tmpRestrictions[1].trim();
                    if (tmpRestriction.contains(","))
                    {
                        tr = tmpRestriction.split(",");
                    }

                    if (null != tr)
                    {
                        for (String str : tr)
                        {
                            netRestrictionList.add(str);
                        }
                    }
                    else
                    {
                        netRestrictionList.add(tmpRestriction);
                    }
                }
            }

        }

        if (inconditionNet != null && !"".equals(inconditionNet.trim()))
        {
            DebugLog.info(TAG, "[isExistNetwork]  inconditionNet="
                    + inconditionNet + ", inconditionNet.size="
                    + netInconditionList.size());
            // Inconditions use the same format as restrictions, e.g. "Net=1" allows only Wi-Fi.
            String[] netInconditions = inconditionNet.split("&");
            String[] ti = null;
            for (String incondition : netInconditions)
            {
                String[] tmpInconditons = incondition.split("=");
                if ("Net".equals(tmpInconditons[0].trim()))
                {
                    String tmpIndition = tmpInconditons[1].trim();
                    if (tmpIndition.contains(","))
                    {
                        ti = tmpIndition.split(",");
                    }

                    if (null != ti)
                    {
                        for (String str : ti)
                        {
                            netInconditionList.add(str);
                        }
                    }
                    else
                    {
                        netInconditionList.add(tmpIndition);
                    }
                }
            }
        }

        // Any Net incondition decides the result by itself, and the restrictions are then ignored.
        if (netInconditionList.size() > 0)
        {
            return netInconditionList;
        }
        if (netRestrictionList.size() > 0)
        {
            // 限制于WiFi网或运营商移动网或其它网
            if (netRestrictionList.size() == 1)
            {
                // A single restriction yields its complement, e.g. "1" gives [2, 3].
                return queryRestriction(netRestrictionList.get(0));
            }
            if (netRestrictionList.size() == 2)
            {
                List<String> rs1 = queryRestriction(netRestrictionList.get(0));
                List<String> rs2 = queryRestriction(netRestrictionList.get(1));
                // 取交集
                rs1.retainAll(rs2);
                return rs1;
            }
            if (netRestrictionList.size() == 3)
            {
                List<String> rs1 = queryRestriction(netRestrictionList.get(0));
                List<String> rs2 = queryRestriction(netRestrictionList.get(1));
                List<String> rs3 = queryRestriction(netRestrictionList.get(2));

                // 取交集
                rs1.retainAll(rs2);
                // Restricting all three networks leaves an empty list, which the caller files as
                // unconditioned.
                rs1.retainAll(rs3);
                return rs1;
            }
        }
        // Reached when no Net code was found, or when more than three restriction codes were
        // given.
        return Collections.emptyList();
    }

    /**
     * 返回受限网络以外的网络
     */
    private List<String> queryRestriction(String inNet)
    {
        List<String> restrictionList = new ArrayList<String>();
        if (RESTRICTION_1.equals(inNet))
        {
            restrictionList.add(INCONDITION_2);
            restrictionList.add(INCONDITION_3);
        }
        else if (RESTRICTION_2.equals(inNet))
        {
            restrictionList.add(INCONDITION_1);
            restrictionList.add(INCONDITION_3);
        }
        else if (RESTRICTION_3.equals(inNet))
        {
            restrictionList.add(INCONDITION_1);
            restrictionList.add(INCONDITION_2);
        }
        return restrictionList;
    }

}
