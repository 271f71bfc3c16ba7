/*
 * A registry from a service class to a provider function. Callers get the provider itself and call
 * it later for the instance, so a lookup can happen before the service exists. Every lookup form
 * ends in provider(Class).
 */
package unnamed

import com.badlogic.gdx.utils.ObjectMap

/**
 * Maps a service class to the provider that hands out its instance. MainGame registers every
 * service before any of them is initialised; each lookup spelling returns the same provider.
 */
class ServiceLocator {
    private val providers = ObjectMap<Class<*>, () -> Any>()

    fun <T : Any> register(type: Class<T>, provider: () -> T) {
        // Registering the same class twice replaces the earlier provider, since ObjectMap.put
        // overwrites the key.
        providers.put(type, provider)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> provider(type: Class<T>): () -> T =
        providers.get(type) as? () -> T
            ?: throw IllegalStateException("No service registered for ${type.simpleName}")

    /**
     * provider<Foo>() is the same call as provider(Foo::class.java).
     */
    inline fun <reified T> provider(): () -> T = provider(T::class.java)

    operator fun <T> get(type: Class<T>): () -> T = provider(type)

    operator fun <T> invoke(type: Class<T>): () -> T = provider(type)

    fun <T> getService(type: Class<T>): () -> T = provider(type)

    fun <T> getProvider(type: Class<T>): () -> T = provider(type)
}
