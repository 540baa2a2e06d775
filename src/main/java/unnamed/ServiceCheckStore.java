package unnamed;

/** Where service check results are kept; the service check may be given none. */
public interface ServiceCheckStore {}
