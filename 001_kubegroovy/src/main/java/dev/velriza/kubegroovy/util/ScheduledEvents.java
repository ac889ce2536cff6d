/*
 * Runs tick-counted callbacks: schedule stamps each event with an end tick and parks it in a
 * pending list. Each tickAll advances the counter, merges the pending events, then runs and drops
 * the ones that are due, putting repeating ones back as pending with a new end tick.
 */
package dev.velriza.kubegroovy.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Callbacks run after a number of ticks, counted by {@link #tickAll()}; repeating ones run again each time. */
public class ScheduledEvents {
    @FunctionalInterface
    public interface Callback {
        void onCallback(ScheduledEvent event);
    }

    private final Supplier<? extends ScheduledEvent> factory;
    private final List<ScheduledEvent> events = new ArrayList<>();
    /**
     * Events scheduled during tickAll, including from callbacks, wait here until the next tick.
     */
    private final List<ScheduledEvent> added = new ArrayList<>();
    private long currentTick;

    public ScheduledEvents(Supplier<? extends ScheduledEvent> factory) {
        this.factory = factory;
    }

    public synchronized ScheduledEvent schedule(long ticks, boolean repeating, Callback callback) {
        var event = factory.get();
        event.timer = ticks;
        event.repeating = repeating;
        event.callback = callback;
        // At tick 10, schedule(3) gives end tick 13, which the third tickAll runs.
        event.endTick = currentTick + ticks;
        added.add(event);
        return event;
    }

    /** Counts one tick and runs the callbacks that are due. */
    public synchronized void tickAll() {
        currentTick++;
        events.addAll(added);
        added.clear();
        var due = new ArrayList<ScheduledEvent>();
        // due.add returns true, so only due events are removed, and they are collected in list
        // order.
        events.removeIf(event -> event.endTick <= currentTick && due.add(event));
        int i = 0;
        try {
            for (; i < due.size(); i++) {
                var event = due.get(i);
                try {
                    event.callback.onCallback(event);
                } finally {
                    if (event.repeating) {
                        event.endTick = currentTick + event.timer;
                        added.add(event);
                    }
                }
            }
        } finally {
            // If a callback throws, the later due events go back to run next tick; the event that
            // threw is kept only if it repeats.
            if (i < due.size()) {
                events.addAll(due.subList(i + 1, due.size()));
            }
        }
    }

    public static class ScheduledEvent {
        public boolean repeating;
        public long timer;
        long endTick;
        Callback callback = event -> {
        };
    }
}
