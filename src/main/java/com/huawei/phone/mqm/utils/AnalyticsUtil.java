/*
 * Sends click events to Google Analytics through one tracker, cached from the application object.
 */
package com.huawei.phone.mqm.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.huawei.phone.mqm.App;

public class AnalyticsUtil {

	public static final String ONDEMAND_ANALYTICS_CATEGORY_TAG= "[ONDEMAND]";
	public static final String LIVE_TV_ANALYTICS_CATEGORY_TAG= "[LIVETV]";
	public static final String SEARCH_ANALYTICS_CATEGORY_TAG= "[SEARCH]";
	public static final String RECOMMENDATION_ANALYTICS_CATEGORY_TAG= "[RECOMMENDATION]";
	private static final String RECOMMENDATION_ANALYTICS_LABEL_TAG= "[RECM_SLIDE]";
	private static final String ACTION_TAG= "[CLICK]";

	private static Tracker analyticsTracker;
	/**
	 * The tracker is taken from the App of the first activity passed in, and the same tracker is
	 * reused for every later call.
	 */
	private static Tracker getAnalyticsTracker(Activity activity)
	{

		if(analyticsTracker==null){
			analyticsTracker = ((App)activity.getApplication()).getDefaultTracker();
			return analyticsTracker;
		}
		else{
			return analyticsTracker;
		}
	}

	/**
	 * Each event uses the given category and label, with [CLICK] as the action.
	 */
	public static void updateAnalytics(Activity activity, String category, String label){
		Log.d("Analytics Event", "Category: " + category + " Label: " + label);

			Tracker              trackerLocal = getAnalyticsTracker(activity);
			trackerLocal.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(ACTION_TAG)
				.setLabel(label)
				.build());
	}

	/**
	 * Example: name "Drama" and order 2 give "[RECM_SLIDE][2][Drama]".
	 */
	public static String getRecommendationSliderLabel(String name, int order){
		return (RECOMMENDATION_ANALYTICS_LABEL_TAG +"["+String.valueOf(order) + "]["+name+"]");
	}


}
