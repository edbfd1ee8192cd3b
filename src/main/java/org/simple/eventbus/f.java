package org.simple.eventbus;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class f {

    public Reference a;
    public Method    b;
    public ThreadMode c;
    public EventType d;

    public f(Object subscriber, g methodInfo) {
        // Held weakly so a subscription does not keep its subscriber alive; get() returns null
        // once it is collected.
        a = new WeakReference(subscriber);
        b = methodInfo.a;
        c = methodInfo.c;
        d = methodInfo.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        f other = (f) obj;
        // Compares referents, so two entries whose subscribers were both collected are equal when
        // their methods match. Thread mode and event type are not compared.
        if (a.get() == null) {
            if (other.a.get() != null)
                return false;
        } else if (!a.get().equals(other.a.get()))
            return false;
        if (b == null) {
            if (other.b != null)
                return false;
        } else if (!b.equals(other.b))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((a == null || a.get() == null) ? 0 : a.get().hashCode());
        result = prime * result + ((b == null) ? 0 : b.hashCode());
        return result;
    }
}
