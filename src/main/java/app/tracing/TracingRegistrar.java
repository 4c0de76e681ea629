/*
 * Copies the given registrar's components into a new list in their original order. Each component
 * with a non-null a is rebuilt so that its sixth constructor argument is a TracingCall made from a
 * and the original component.
 */
package app.tracing;

public final class TracingRegistrar implements ob.f_2 {
    @Override
    public final java.util.List<ob.a_2<?>> a(com.google.firebase.components.ComponentRegistrar componentRegistrar) {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        for (ob.a_2<?> componentInfo : componentRegistrar.getComponents()) {
            ob.a_2<?> input;
            String str = componentInfo.a;
            if (str != null) {
                // same component, but its factory is wrapped in a trace section named after it
                ob.a_2<?> componentInfo2 = new ob.a_2<>(str, componentInfo.b, componentInfo.c, componentInfo.d, componentInfo.e, new app.tracing.TracingCall(str, componentInfo), componentInfo.g);
                input = componentInfo2;
            } else {
                // A null a leaves nothing to name the section after, so the component passes
                // through unchanged.
                input = componentInfo;
            }
            arrayList.add(input);
        }
        return arrayList;
    }
}
