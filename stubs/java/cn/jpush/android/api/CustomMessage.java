// Stand-in for the JPush client's CustomMessage: a pushed in-app message; extra carries its JSON extras.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String extra;
}
