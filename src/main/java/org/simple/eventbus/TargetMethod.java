/*
 * Carries what register() reads off one annotated method: the Method, its EventType and its thread
 * mode. The constructor makes the method callable by reflection. equals and hashCode use only the
 * event type and the method's name.
 */
package org.simple.eventbus;

import java.lang.reflect.Method;

class TargetMethod {

    public Method    method;
    public ThreadMode threadMode;
    public EventType eventType;

    public TargetMethod(Method method, EventType eventType, ThreadMode threadMode) {
        this.method = method;
        // Lets non-public subscriber methods be invoked through reflection.
        this.method.setAccessible(true);
        this.eventType = eventType;
        this.threadMode = threadMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TargetMethod other = (TargetMethod) obj;
        
        if (eventType == null) {
            if (other.eventType != null)
                return false;
        } else if (!eventType.equals(other.eventType))
            return false;
        
        // Methods match by name only, so same-named methods with the same event type count as
        // equal, even across overloads or classes. Thread mode is ignored.
        if (method == null) {
            if (other.method != null)
                return false;
        } else if (!method.getName().equals(other.method.getName()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((eventType == null) ? 0 : eventType.hashCode());
        // Hashing the name instead of the Method keeps this consistent with the name-based equals.
        // For example, two onEvent methods in different classes with equal event types hash alike.
        result = prime * result + ((method == null)    ? 0 : method.getName().hashCode());
        return result;
    }
}
