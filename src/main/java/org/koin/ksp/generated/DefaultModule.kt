package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The annotated classes' definitions as one module; DefaultModuleLambda records them.
 */
val defaultModule: Module = module(moduleDeclaration = DefaultModuleLambda)
