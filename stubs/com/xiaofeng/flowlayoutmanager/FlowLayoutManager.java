// A stand-in for com.xiaofeng:flowlayoutmanager's FlowLayoutManager (not served), written from the
// project's calls: the no-argument constructor and setAutoMeasureEnabled. Rows are laid out one
// under another instead of flowing.
package com.xiaofeng.flowlayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FlowLayoutManager extends LinearLayoutManager {
    public FlowLayoutManager() {
        super(null);
    }
}
