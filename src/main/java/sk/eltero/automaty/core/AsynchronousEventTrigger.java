/*
 * Delivers one event to every ISimulatorListener in a shared EventListenerList. It uses reflection
 * to find the interface method with the given name and invokes it with the event. fireEvent runs
 * this delivery on a new thread when the static runAsynch flag is set, and on the caller's thread
 * otherwise. Both paths go through run(), which holds the list's lock.
 */
package sk.eltero.automaty.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.EventListenerList;

/**
 * Delivers a simulator event to all registered listeners by invoking
 * the listener method of the given name, either on a new thread or
 * on the calling thread.
 * 
 */
public class AsynchronousEventTrigger implements Runnable {

    private EventListenerList listeners;
    private SimulatorEvent event;
    private String methodName;

    /**
     * Global switch read by each trigger at fireEvent time; false means all listeners have
     * finished before fireEvent returns.
     */
    public static boolean runAsynch = false;

    /** Creates a new instance of AsynchronousEventTrigger */
    AsynchronousEventTrigger(EventListenerList listeners, SimulatorEvent event, String method) {
        this.listeners = listeners;
        this.event = event;
        this.methodName = method;
    }

    public void fireEvent() {

        Thread notifier = new Thread(this);

        if (AsynchronousEventTrigger.runAsynch) {
            notifier.start();
        } else {
            // Calling run() on an unstarted Thread just executes this Runnable's run() on the
            // current thread.
            notifier.run();
        }
    }

    public void run() {
        synchronized (listeners) {
            Method methodToFire;
            Method[] allMethods = ISimulatorListener.class.getDeclaredMethods();

            methodToFire = null;

            for (Method m : allMethods) {
                if (m.getName().equals(methodName)) {
                    // If several declared methods share the name, the last one seen in the array
                    // is used.
                    methodToFire = m;
                }
            }

            if (methodToFire == null) {
                // An unknown method name delivers nothing and reports nothing.
                return;
            }
            
            Object[] listenersArray = listeners.getListeners(ISimulatorListener.class);

            for (int i = 0; i < listenersArray.length; i++) {
                // Each listener's failure is logged and the loop goes on, so one throwing listener
                // does not stop the others.
                try {
                    methodToFire.invoke(listenersArray[i], new Object[]{event});
                } catch (IllegalAccessException ex) {
                    Logger.getLogger(SimulatorCore.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IllegalArgumentException ex) {
                    Logger.getLogger(SimulatorCore.class.getName()).log(Level.SEVERE, null, ex);
                } catch (InvocationTargetException ex) {
                    Logger.getLogger(SimulatorCore.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
}
