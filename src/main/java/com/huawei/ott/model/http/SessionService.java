/*
 * Keeps one process-wide holder for the current Session, the app Context, the configuration and
 * the login activity's component. getSession loads the session lazily from the LocalCacheData
 * store on first use. commitSession replaces the store's contents with the in-memory session, and
 * destroySession empties the store and drops the in-memory copy. Each cache operation builds its
 * LocalCacheData from the stored context, so setAppContext or setMyContext has to come first;
 * getAppContext throws while the context is unset.
 */
package com.huawei.ott.model.http;

import android.content.ComponentName;
import android.content.Context;

import com.huawei.ott.config.ConfigInterface;
import com.huawei.ott.model.exception.UnhandleException;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.store.LocalCacheData;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class SessionService
{

    /**
     * SessionService instance
     */
    private static SessionService gInstance = null;
    /**
     * Static and shared by all callers, separate from the singleton instance; null until
     * setLoginComponent is called.
     */
    private static ComponentName loginComponent = null;
    /**
     * Null before the first getSession and after destroySession; getSession itself never returns
     * null.
     */
    private Session session = null;
    private Context myContext = null;
    private ConfigInterface config = null;

    public ConfigInterface getConfig()
    {
        return config;
    }

    public void setConfig(final ConfigInterface parameter)
    {
        this.config = parameter;
    }

    public Context getMyContext()
    {
        return myContext;
    }

    public void setMyContext(final Context context)
    {
        this.myContext = context;
    }

    public static synchronized void setAppContext(final Context appContext)
    {
        getInstance().setMyContext(appContext);
    }

    public static synchronized void setLoginComponent(final String packageName,
                                                      final String activityName)
    {
        loginComponent = new ComponentName(packageName, activityName);
    }

    public static synchronized ComponentName getLoginComponent()
    {
        return loginComponent;
    }

    /**
     * Never fails for lack of a session, because getSession creates one, but returns null when the
     * session has no profile.
     */
    public static synchronized MultiProfile getProfile()
    {
        return getInstance().getSession().getProfile();
    }

    public static synchronized Context getAppContext()
    {
        Context context = getInstance().getMyContext();
        if (context == null)
        {
            // Fails at once when no context was set, rather than returning null.
            throw new UnhandleException("MemService appContext is null!");
        }
        return context;
    }

    /**
     * This is called when the activity want to get the instance
     * 
     * @return the instance
     */
    public static synchronized SessionService getInstance()
    {
        // Created lazily under the class lock, so concurrent first calls share one instance.
        if (gInstance == null)
        {
            gInstance = new SessionService();
        }
        return gInstance;
    }

    /**
     * destroy local session
     */
    public void destroySession()
    {
        LocalCacheData<Session> localCacheData = new LocalCacheData<Session>(Session.class,
                                                                             myContext);
        localCacheData.deleteAll();
        // Clearing the field makes the next getSession reload from the now empty store and start a
        // fresh Session.
        this.session = null;
    }

    /**
     * Get session value, loading it from the local cache if needed. A cached
     * session saved by another process is marked as crashed.
     * 
     * @return
     */
    public Session getSession()
    {
        if (this.session == null)
        {
            LocalCacheData<Session> localCacheData = new LocalCacheData<Session>(Session.class,
                                                                                 myContext);
            List<Session> sessionList = localCacheData.getAll();
            DebugLog.info("SessionService", "[getSession] sessionList=" + sessionList);
            if (sessionList == null || sessionList.isEmpty())
            {
                // An empty or missing cache yields a fresh Session with default values; it is not
                // stored until commitSession.
                this.session = new Session();
            }
            else
            {
                int myPid = android.os.Process.myPid();
                // Only the first cached entry is used; commitSession deletes before inserting, so
                // the store holds one session.
                this.session = sessionList.get(0);
                // A stored PID other than this process's, for example saved 1234 against current
                // 5678, drops the session id and marks the session crashed while keeping its other
                // fields. A cached session whose PID was never set holds 0, which also differs.
                if (myPid != this.session.getCurrentPID())
                {
                    this.session.setSessionId(null);
                    this.session.setCrashed(true);
                }
            }
        }
        return this.session;
    }

    /**
     * Clear session value(If clear session not only predefine element, need to
     * use this)
     */
    public void clearSession()
    {
        // Replaces only the in-memory object; the cached copy stays until commitSession or
        // destroySession.
        this.session = new Session();
    }

    /**
     * commit to local cache
     */
    public void commitSession()
    {
        LocalCacheData<Session> localCacheData = new LocalCacheData<Session>(Session.class,
                                                                             myContext);
        // Deleting first keeps a single stored session, matching getSession, which reads only
        // entry 0.
        localCacheData.deleteAll();
        localCacheData.insertOne(session);
    }
    

}
