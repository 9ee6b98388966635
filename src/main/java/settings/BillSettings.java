package settings;

import java.io.Serializable;

/**
 * The bill settings a product row is bound with.
 */
public class BillSettings implements Serializable {
}
