/*
 * Holds one static coroutine job, null until other code assigns it.
 */
package app.livedata;

import kotlinx.coroutines.CompletableJob;

public final class SessionHolder {

    public static CompletableJob session=null;
    private SessionHolder(){

    }

}
