// Stand-in for recyclerview-swipe 1.0 (com.yanzhenjie.recyclerview.swipe.Closeable): closes the open menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
