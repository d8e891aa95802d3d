/*
 * Exercises MemService's catalogue calls on the session that EpgClientTest logs in before each
 * test. Each call returns its response directly. The tests cover the channels of one content type,
 * a Channel's round trip through a Parcel, and the VOD categories followed by the VOD of the first
 * category. Names are gathered into a list and compared through List.toString, so their order
 * counts.
 */
package com.huawei.ott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.DvbInfo;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.CategoryListRequest;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.request.VodListRequest;
import com.huawei.ott.model.mem.response.CategoryListResponse;
import com.huawei.ott.model.mem.response.ChannelListResponse;
import com.huawei.ott.model.mem.response.VodListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Catalogue jobs of the middleware client after log-in: the live channel list and the VOD
 * categories and lists, through MemService against the stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EpgCatalogueTest extends EpgClientTest {

    @Test
    public void liveChannelsOfAType() {
        // Only VIDEO_CHANNEL channels are requested, with 10 and 0 as the request's other
        // arguments; three come back.
        ChannelListResponse channels = MemService.getInstance()
                .getChannelList(new ChannelListRequest(10, 0, ContentType.VIDEO_CHANNEL));
        List<String> names = new ArrayList<String>();
        for (Channel channel : channels.getChannelList()) {
            names.add(channel.getName());
        }
        assertEquals("[News One, Sport Live, Kids Planet]", names.toString());
    }

    @Test
    public void aChannelKeepsItsDvbInfoThroughAParcel() throws Exception {
        Channel channel = MemService.getInstance()
                .getChannelList(new ChannelListRequest(10, 0, ContentType.VIDEO_CHANNEL)).getChannelList().get(0);
        // The Simple XML Persister reads a DvbInfo from XML, and it is set on the channel, so the
        // parcel has to carry this nested object as well as the plain fields.
        channel.setDvbInfo(new Persister().read(DvbInfo.class, "<dvbInfo><serviceId>7</serviceId>"
                + "<satelliteName>Sat</satelliteName><satellitePosition>13E</satellitePosition>"
                + "<bearerType>1</bearerType><polarity>0</polarity></dvbInfo>"));
        // As an activity's extra travels to the next one.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(channel, 0);
        // Rewinds the parcel so reading starts where writing began. readParcelable gets Channel's
        // class loader so it can find the class's creator.
        parcel.setDataPosition(0);
        Channel rebuilt = parcel.readParcelable(Channel.class.getClassLoader());
        // The parcel goes back to the pool once the channel has been read out of it.
        parcel.recycle();
        assertEquals("News One", rebuilt.getName());
        StringWriter dvb = new StringWriter();
        // The rebuilt DvbInfo is written back to XML, and serviceId 7 has to appear, showing that
        // the nested object survived the parcel.
        new Persister().write(rebuilt.getDvbInfo(), dvb);
        assertTrue(dvb.toString(), dvb.toString().contains("<serviceId>7</serviceId>"));
    }

    @Test
    public void vodCategoriesThenTheVodOfOne() {
        CategoryListRequest categoriesRequest = new CategoryListRequest();
        // With the id "-1" and a count of 20, the response holds three categories, Movies first.
        categoriesRequest.setCategoryId("-1");
        categoriesRequest.setCount(20);
        CategoryListResponse categories = MemService.getInstance().getCategoryList(categoriesRequest);
        assertEquals(3, categories.getCategoryCounttotal());
        Category movies = categories.getCategorylist().get(0);
        assertEquals("Movies", movies.getName());

        // The VOD list is asked for by the id from the category response rather than a fixed id,
        // so the two calls are chained.
        VodListResponse vods = MemService.getInstance()
                .getVodList(new VodListRequest(movies.getCategoryId(), 10, 0));
        List<String> names = new ArrayList<String>();
        for (Vod vod : vods.getVodList()) {
            names.add(vod.getName());
        }
        assertEquals("[The Long Road, City Lights]", names.toString());
    }
}
