// Stand-in for the outside "obsessive" base library's NetUtils: only the network type enum the screens' hooks take.
package com.github.obsessive.library.netstatus;

public class NetUtils {

    public enum NetType {}
}
