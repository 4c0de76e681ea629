/*
 * Factory contract that builds the order details component from a component context, an integer
 * order id, an output handler and a boolean flag.
 */
package app.fixedorder.details;

import my.beeline.hub.feature.torralin.DefaultWeldeTecOrderDetailsComponent;

import com.arkivanov.decompose.ComponentContext;

import my.beeline.hub.feature.elmetix.OutputHandler;

public interface FixedOrderDetailsFactory {
    public DefaultWeldeTecOrderDetailsComponent create(ComponentContext componentContext, int orderId, OutputHandler outputHandler, boolean flag);
}
