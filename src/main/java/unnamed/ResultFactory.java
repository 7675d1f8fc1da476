/*
 * Builds one of two records each time get is called, using three value providers and a host
 * component, with kind choosing the record. Kind 0 resolves all three providers and adds the
 * host's primary and secondary services, context and config. Any other kind resolves only the
 * first provider, takes the second provider's current value as a ContextSource, and adds the
 * host's builder service.
 */
package unnamed;

public final class ResultFactory implements ResultSupplier {

   public final byte kind;
   public final ValueProvider firstProvider;
   public final ValueProvider secondProvider;
   public final ValueProvider thirdProvider;
   public final HolderSupplier hostSupplier;

   public ResultFactory(ValueProvider firstProvider, ValueProvider secondProvider, ValueProvider thirdProvider, HolderSupplier hostSupplier, byte kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.hostSupplier = hostSupplier;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      HolderSupplier hostSupplier = this.hostSupplier;
      ValueProvider thirdProvider = this.thirdProvider;
      ValueProvider firstProvider = this.firstProvider;
      ValueProvider secondProvider = this.secondProvider;
      switch(kind) {
      case 0: {
         ResolvedValue first = ValueProvider.resolve(firstProvider);
         ResolvedValue second = ValueProvider.resolve(secondProvider);
         ResolvedValue third = ValueProvider.resolve(thirdProvider);
         // hostSupplier.value is read on every call, so the host must be set before get runs.
         BaseComponent component = (BaseComponent) hostSupplier.value;
         return new ResolvedRecord(first, second, third, component.getServices().getPrimary(), component.getServices().getSecondary(), component.getContext(), component.getConfig());
      }
      default: {
         ResolvedValue first = ValueProvider.resolve(firstProvider);
         // Here the second provider is read with get rather than resolved, and cast to
         // ContextSource.
         ContextSource contextSource = (ContextSource) secondProvider.get();
         DataSource dataSource = (DataSource) thirdProvider.get();
         BaseComponent component = (BaseComponent) hostSupplier.value;
         return new BuiltRecord(first, contextSource, component.getServices().getBuilderService());
      }
      }
   }
}
