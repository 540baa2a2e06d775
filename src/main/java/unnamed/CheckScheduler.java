package unnamed;

/** Schedules later service checks; the service check may be given none. */
public interface CheckScheduler {}
