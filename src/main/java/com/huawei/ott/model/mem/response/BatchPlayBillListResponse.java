/*
 * Maps a batch responseList of play bill list replies and, on first access, flattens them into a
 * list of PlayBillListResponse cached in result. savePlayBillVersion walks that flattened list to
 * build a comma-separated version string. Both the raw items and the cached list are parceled
 * after the base fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.CollectionUtils;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "responseList", strict = false)
public class BatchPlayBillListResponse extends BaseResponse implements Parcelable {
    
    //BatchPlayBillListResponseItem所具有的可能为多个项
    @ElementList(name = "response", inline = true,required = false)
    private List<PlayBillListResponseItem> responses;
    
    //此属性为了转换responses之用，将BatchPlayBillListResponseItem转换为PlayBillListResponse
    private List<PlayBillListResponse> result;
    
    public List<PlayBillListResponse> getResult() {
        return result;
    }

    public void setResult(List<PlayBillListResponse> result) {
        this.result = result;
    }

    public void setResponses(List<PlayBillListResponseItem> responses) {
        this.responses = responses;
    }

    /**
     * Converts only while result is null and responses is non-null. After that, the cached list is
     * returned even if responses is replaced. A missing response list gives null.
     */
    public List<PlayBillListResponse> getResponses() {
        //如果result为NULL，表示responses没有经过转换，开始做转换工作
        if( result == null && responses != null ){
            result = CollectionUtils.transform(responses, new CollectionUtils.ITransform<PlayBillListResponseItem, PlayBillListResponse>() {
    
                @Override
                public PlayBillListResponse transform(PlayBillListResponseItem playBillListResponseItem) {
                    // Each item is replaced by the play bill reply held in its message.
                    return playBillListResponseItem.getMessage().getPlayBillListResponse();
                }
                
            });
        }
        return result;
    }
    
    /*
     * 将各节目单的版本号以逗号拼接，设置到GetDataVersionResponse中。
     */
    public void savePlayBillVersion(){
        
        GetDataVersionResponse versionResponse = new GetDataVersionResponse();
        // Goes through getResponses so the conversion runs if it has not run yet. With nothing
        // parsed, the method returns without setting any version.
        List<PlayBillListResponse> list = getResponses();
        if(list == null){
            return;
        }
        
        String versionString = null;
        
        StringBuilder builder = new StringBuilder();
        for(PlayBillListResponse response : list){
            versionString = response.getPlaybillVersion();
            // Replies without a version are skipped, so they leave no empty slot between commas.
            if(versionString != null){
                builder.append(versionString).append(",");
            }
        }
        
        //删掉版本号字符串中最后一个逗号
        if(builder.length() > 0){
            // Example: versions "3", null and "7" build "3,7,", and trimming the last character
            // leaves "3,7". If no reply has a version, the builder stays empty and setVersion is
            // not called.
            builder.deleteCharAt(builder.length() -1);
            versionResponse.setVersion(builder.toString());
        }
        
    }
    
    public BatchPlayBillListResponse (){}
    
    public BatchPlayBillListResponse (Parcel source){
        super(source);
        // Read order matches writeToParcel: base fields, then the raw items, then the cached
        // result.
        responses = source.readArrayList(PlayBillListResponseItem.class.getClassLoader());
        result = source.readArrayList(PlayBillListResponse.class.getClassLoader());
    }
    
    public static final Parcelable.Creator<BatchPlayBillListResponse> CREATOR = new Parcelable.Creator<BatchPlayBillListResponse>(){

        @Override
        public BatchPlayBillListResponse[] newArray(int size) {
            return new BatchPlayBillListResponse[size];
        }

        @Override
        public BatchPlayBillListResponse createFromParcel(Parcel source) {
            return new BatchPlayBillListResponse(source);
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
