package org.simple.eventbus;

import java.lang.reflect.Method;

class g {

    public Method    a;
    public ThreadMode c;
    public EventType b;

    public g(Method method, EventType eventType, ThreadMode threadMode) {
        this.a      = method;
        // Lets non-public subscriber methods be invoked through reflection.
        this.a.setAccessible(true);
        this.b   = eventType;
        this.c  = threadMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        g other = (g) obj;
        
        if (b == null) {
            if (other.b != null)
                return false;
        } else if (!b.equals(other.b))
            return false;
        
        // Methods match by name only, so same-named methods with the same event type count as
        // equal, even across overloads or classes. Thread mode is ignored.
        if (a == null) {
            if (other.a != null)
                return false;
        } else if (!a.getName().equals(other.a.getName()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((b == null) ? 0 : b.hashCode());
        result = prime * result + ((a == null)    ? 0 : a.getName().hashCode());
        return result;
    }
}
