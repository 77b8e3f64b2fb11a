package com.tools.screenshot.billing;

import app.billing.model.Billable;
import app.billing.model.ProductDetails;

import androidx.lifecycle.MutableLiveData;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;

import java.util.Set;

/**
 * A billing backend, run by the lifecycle it is added to. It publishes its state (a Billable) to
 * stateUpdates and the products of newly reported purchases to purchaseUpdates; both are posted,
 * so they may come from any thread.
 */
public abstract class Billing implements LifeCycleObserver {

    public final MutableLiveData<Billable> stateUpdates = new MutableLiveData<>();

    public final MutableLiveData<Set<ProductDetails>> purchaseUpdates = new MutableLiveData<>();
}
