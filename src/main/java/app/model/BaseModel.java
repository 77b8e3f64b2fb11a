package app.model;

/**
 * Base of the models that describe how to build a T (for example GoogleNativeAd.Builder, which
 * describes a native ad); presenters read their fields and build from them.
 */
public abstract class BaseModel<T> {
}
