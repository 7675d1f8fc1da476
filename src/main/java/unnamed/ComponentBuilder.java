/*
 * Mutable builder that collects a request, a session and two optional config objects, then
 * assembles a Component or a LazyComponent around the fixed parent. Both build methods reject a
 * missing request or response through BuilderChecks. They create a new Scheduler and Clock on
 * every call, so built objects never share them. buildVariant chooses between them using the
 * variant fixed at construction.
 */
package unnamed;

public final class ComponentBuilder {

    /**
     * sessionConfig and ownerConfig are never checked and may be passed on as null.
     */
    public Provider3 sessionConfig;
    public Config ownerConfig;
    public Request request;
    public Session response;

    private final byte variant;
    private final Parent parent;

    public ComponentBuilder(Parent parent, byte variant) {
        this.variant = variant;
        this.parent = parent;
    }

    public final Component build() {
        BuilderChecks.requireNonNullOfType(this.request, Request.class);
        BuilderChecks.requireNonNullOfType(this.response, Session.class);

        Parent parent = this.parent;
        Scheduler scheduler = new Scheduler((byte) 22);
        Request request = this.request;
        Session session = this.response;
        Clock clock = new Clock((byte) 9);
        Provider3 provider = this.sessionConfig;
        Config config = this.ownerConfig;

        return new Component(
                parent,
                scheduler,
                request,
                session,
                clock,
                provider,
                config);
    }

    public final LazyComponent buildSecondary() {
        BuilderChecks.requireNonNullOfType(this.request, Request.class);
        BuilderChecks.requireNonNullOfType(this.response, Session.class);

        Parent parent = this.parent;
        Scheduler scheduler = new Scheduler((byte) 22);
        Request request = this.request;
        Session session = this.response;
        Clock clock = new Clock((byte) 9);
        Provider3 provider = this.sessionConfig;
        Config config = this.ownerConfig;

        return new LazyComponent(
                parent,
                scheduler,
                request,
                session,
                clock,
                provider,
                config);
    }

    public final Object buildVariant() {
        // Only variant 0 yields a Component; every other value yields a LazyComponent.
        switch (this.variant) {
            case 0:
                return this.build();
            default:
                return this.buildSecondary();
        }
    }
}
