package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;


import com.welbelor.jdxs.bean.print.VelmeLioSwitchBean;

import app.listener.IndexedItemCallback;
/**
 * Exposes no views. It only declares a VelmeLioSwitchBean and an IndexedItemCallback typed for it,
 * each with an abstract setter.
 */
public abstract class VelmeLioSwitchBinding extends ViewDataBinding {

    protected IndexedItemCallback<VelmeLioSwitchBean> switchBeanHolder;

    protected VelmeLioSwitchBean switchBean;


    /**
     * Takes only the three base arguments and passes them straight to ViewDataBinding.
     */
    protected VelmeLioSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSwitchBeanHolder(IndexedItemCallback<VelmeLioSwitchBean> switchBeanHolder);

    public abstract void setSwitchBean(VelmeLioSwitchBean switchBean);

}
