/*
 * Binds a subscriber object, held weakly, to the method it receives events through. The method,
 * thread mode and event type are copied out of a TargetMethod. EventBus keeps these in one list
 * per EventType and uses equals to skip duplicates when registering. equals and hashCode look only
 * at the referent and the method.
 */
package org.simple.eventbus;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class Subscription {

    public Reference subscriber;
    public Method    targetMethod;
    public ThreadMode threadMode;
    public EventType eventType;

    public Subscription(Object subscriber, TargetMethod methodInfo) {
        // Held weakly so a subscription does not keep its subscriber alive; get() returns null
        // once it is collected.
        this.subscriber = new WeakReference(subscriber);
        targetMethod = methodInfo.method;
        // EventBus.deliver reads this to decide whether the call is posted to the main looper or
        // run inline.
        threadMode = methodInfo.threadMode;
        eventType = methodInfo.eventType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Subscription other = (Subscription) obj;
        // Compares referents, so two entries whose subscribers were both collected are equal when
        // their methods match. Thread mode and event type are not compared.
        if (subscriber.get() == null) {
            if (other.subscriber.get() != null)
                return false;
        } else if (!subscriber.get().equals(other.subscriber.get()))
            return false;
        if (targetMethod == null) {
            if (other.targetMethod != null)
                return false;
        } else if (!targetMethod.equals(other.targetMethod))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the referent rather than the reference, matching equals. A collected subscriber
        // contributes 0, so the value can differ before and after collection.
        result = prime * result + ((subscriber == null || subscriber.get() == null) ? 0 : subscriber.get().hashCode());
        result = prime * result + ((targetMethod == null) ? 0 : targetMethod.hashCode());
        return result;
    }
}
