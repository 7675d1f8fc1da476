/*
 * Declares a single getter that supplies a ProjectConfig.
 */
package unnamed;

public interface ConfigProvider2 {

    ProjectConfig getConfig();
}
