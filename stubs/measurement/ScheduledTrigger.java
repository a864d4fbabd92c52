// Stand-in for a Firebase measurement internal: work scheduled for a time; fire() runs it.
package measurement;

public abstract class ScheduledTrigger {
    public volatile long pendingTime;

    public abstract void fire();
}
