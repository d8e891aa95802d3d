/*
 * Maps a batch responseList whose repeated response items each wrap a bookmark-management reply,
 * and converts them lazily into a flat list of those replies. Parsed items sit in responses. The
 * first getResponses call builds result from them, and later calls reuse it. Both lists are
 * parceled, so a rebuilt copy keeps any conversion already done.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.CollectionUtils;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "responseList", strict = false)
public class BatchBookmarkManageResponse extends BaseResponse implements Parcelable{
    
    //batch标签所具有的可能为多个项
    @ElementList(name = "response", inline = true,required = false)
    private List<BatchBookmarkManageResponseItem> responses;
    
    //此属性为了转换responses之用，将BatchBookmarkManageResponseItem转换为BMMgmtResponse
    private List<BMMgmtResponse> result;
    

    public List<BMMgmtResponse> getResult() {
        return result;
    }

    public void setResult(List<BMMgmtResponse> result) {
        this.result = result;
    }

    public void setResponses(List<BatchBookmarkManageResponseItem> responses) {
        this.responses = responses;
    }

    /**
     * Once result is non-null it is returned as is, so a later setResponses list is not converted
     * unless result is null again. If nothing was parsed, both lists are null and null is
     * returned.
     */
    public List<BMMgmtResponse> getResponses() {
        //如果result为NULL，表示responses没有经过转换，开始做转换工作
        if( result == null && responses != null ){
            result = CollectionUtils.transform(responses, new CollectionUtils.ITransform<BatchBookmarkManageResponseItem, BMMgmtResponse>() {
    
                @Override
                public BMMgmtResponse transform(BatchBookmarkManageResponseItem batchBookmarkManageResponseItem) {
                    // An item whose msg has no BMMgmtResp element yields a null entry in the
                    // result.
                    return batchBookmarkManageResponseItem.getMessage().getBMMgmtResponse();
                }
                
            });
        }
        return result;
    }
    
    public BatchBookmarkManageResponse (){}
    
    public BatchBookmarkManageResponse (Parcel source){
        super(source);
        // Read order must match writeToParcel: base fields first, then responses, then result.
        responses = source.readArrayList(BatchBookmarkManageResponseItem.class.getClassLoader());
        result = source.readArrayList(BMMgmtResponse.class.getClassLoader());
    }
    
    public static final Parcelable.Creator<BatchBookmarkManageResponse> CREATOR = new Parcelable.Creator<BatchBookmarkManageResponse>(){

        @Override
        public BatchBookmarkManageResponse[] newArray(int size) {
            return new BatchBookmarkManageResponse[size];
        }

        @Override
        public BatchBookmarkManageResponse createFromParcel(Parcel source) {
            return new BatchBookmarkManageResponse(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(responses);
        dest.writeList(result);
    }
    
}
