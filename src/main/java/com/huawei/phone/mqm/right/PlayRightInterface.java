/*
 * Entry points that hand a play-right component the item to authorize, one per content kind. The
 * kinds are VOD, series episode with its parent and episode list, trailer with a position, channel
 * in two variants, TVOD playbill and NPVR task. PlayRight implements each one by storing its
 * arguments and setting a play type.
 */
package com.huawei.phone.mqm.right;

import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

public interface PlayRightInterface {

	 void authorizationVod(Vod vod);

	 void authorizationSeries(Vod father,
			List<Vod> sitcomList, Vod sitcom);

	 void authorizationTrailer(Vod trailer,
			int position);

	 void authorizationTV(Channel channel, PlayBill currentPlayBill,
			boolean fromAllChannel);

	 void authorizationTV(Channel channel, PlayBill currentPlayBill,
			Category selectCategory, List<Category> allList);

	 void authorizationTVod(Channel channel, PlayBill tvodPlayBill);

	 void authorizationNpvr(PvrTask npvr, Channel channel,
			boolean isProgramReplay, PlayBill npvrBill);

}
