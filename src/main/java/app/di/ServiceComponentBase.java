package app.di;

/**
 * Base type for the service-scoped component.
 */
public abstract class ServiceComponentBase implements uk.d_2.a_2, wk.a_2 {
}
