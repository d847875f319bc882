package net.galvivik.helper.feature.update

typealias UpdateScope = org.koin.core.parameter.ParametersHolder
