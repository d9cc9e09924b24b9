package app.livedata;

import f.a.q;

public final class SessionHolder {

    /**
     * Static, so one value is shared process-wide. It stays null until something assigns it.
     */
    public static q session=null;
    private SessionHolder(){

    }
    public static final SessionHolder instance= new SessionHolder();

}
