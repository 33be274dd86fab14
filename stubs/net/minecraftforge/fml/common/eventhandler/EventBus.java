// Stand-in for Forge 1.8.9's EventBus: registers the @SubscribeEvent methods of an object and posts an
// event to each one whose parameter type takes it, in registration order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object[]> listeners = new ArrayList<>();

    /**
     * Registering the same object twice adds its listeners twice here; Forge ignores a second
     * registration of the same object.
     */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(new Object[]{target, method});
            }
        }
    }

    /** Returns whether the event was canceled. */
    public boolean post(Event event) {
        // Listeners run in registration order and still run after a cancel; Forge orders them by
        // priority and skips listeners without receiveCanceled once the event is canceled.
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener[0], event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
