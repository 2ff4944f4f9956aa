/*
 * Pairs a service descriptor with the provider descriptor that serves it.
 */
package app.config

import model.ProviderDescriptor
import model.ServiceDescriptor

internal class ServiceConfig(
    val service: ServiceDescriptor,
    val provider: ProviderDescriptor
)
