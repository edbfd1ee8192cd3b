/*
 * A lookup key that pairs a parameter class with a tag. equals and hashCode use the same two
 * fields, so equal keys always hash alike.
 */
package org.simple.eventbus;

/**
 * Identity is paramClass plus tag; event is not compared, so it can change without moving the key
 * in a hash map.
 */
public final class EventType {

    /**
     * The only constructor overwrites this default, so a null tag passed in stays null. equals and
     * hashCode treat null as a value of its own.
     */
    public String tag = "default_tag";
    public Object event;
    Class paramClass;

    public EventType(Class paramClass, String tag){
        this.paramClass = paramClass;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EventType other = (EventType) obj;
        if (paramClass == null) {
            if (other.paramClass != null)
                return false;
        } else if (!paramClass.equals(other.paramClass))
            return false;
        if (tag == null) {
            if (other.tag != null)
                return false;
        } else if (!tag.equals(other.tag))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each null field adds 0. With both fields null the result is 31*(31*1+0)+0 = 961.
        result = prime * result + ((paramClass == null) ? 0 : paramClass.hashCode());
        result = prime * result + ((tag == null) ? 0 : tag.hashCode());
        return result;
    }


    @Override
    public String toString() {
        // Unlike equals and hashCode, this dereferences paramClass, so it needs a non-null class.
        return "EventType [paramClass=" + paramClass.getName() + ", tag=" + tag + "]";
    }

}
