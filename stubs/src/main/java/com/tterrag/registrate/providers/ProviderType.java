// Stand-in for Registrate.
package com.tterrag.registrate.providers;

public final class ProviderType<T> {
	public static final ProviderType<RegistrateLangProvider> LANG = new ProviderType<>();
	public static final ProviderType<RegistrateRecipeProvider> RECIPE = new ProviderType<>();
}
