// Stand-in for the JPush client's JPushMessage: the result of an alias operation handed back to the receiver.
// This stand-in has no tag operations, so a result carries no tags.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

public class JPushMessage implements Serializable {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return Collections.emptySet();
    }

    // 0 when the operation succeeded.
    public int getErrorCode() {
        return errorCode;
    }
}
