package app.productdetails;

import forceupdate.DefaultForceUpdateComponent;

import com.arkivanov.decompose.ComponentContext;

/**
 * Factory keyed by details arguments that yields a force-update component.
 */
public interface ComponentFactory {

    /** Creates the component bound to the given arguments and context */
    DefaultForceUpdateComponent create(ComponentContext componentContext, DetailsArgs detailsArgs);
}
