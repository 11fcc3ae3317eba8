/*
 * Resolves the type that an inline class finally unwraps to. It recurses through the underlying
 * types of inline classes, and through type parameters by way of their representative upper bound.
 * One set of visited type constructors is passed through every recursive call. Meeting a
 * constructor a second time returns null, and a null from any deeper call is passed straight up.
 * On the way back, nullability from the outer type is applied again to the result.
 */
package app.types

import app.types.model.KotlinType
import app.types.model.SimpleType
import app.types.model.TypeConstructor
import java.util.HashSet

/**
 * 인라인 클래스 타입이 최종적으로 펼쳐지는 근본 타입을 계산한다.
 * 타입 생성자가 순환하면 null을 반환한다.
 */
fun findUnderlyingType(
    appModule: AppModule,
    inlineClassType: KotlinType
): KotlinType? {
    return findUnderlyingTypeRecursive(appModule, inlineClassType, HashSet())
}

fun findUnderlyingTypeRecursive(
    appModule: AppModule,
    type: KotlinType,
    visitedTypeConstructors: HashSet<TypeConstructor>
): KotlinType? {
    val typeConstructor = appModule.typeConstructor(type)
    // add returns false for a constructor already seen in this resolution, which ends the walk as
    // a cycle.
    if (!visitedTypeConstructors.add(typeConstructor)) {
        return null
    }

    val capturedType = appModule.getTypeParameterClassifier(typeConstructor)
    if (capturedType != null) {
        // 타입 매개변수인 경우: 대표 상한 타입으로 재귀
        val projectionType = appModule.getRepresentativeUpperBound(capturedType)
        val underlyingResult = findUnderlyingTypeRecursive(appModule, projectionType, visitedTypeConstructors)
            ?: return null

        val isOuterNullable = appModule.isNullableType(type)
        val isProjectionPrimitiveOrInline = appModule.isInlineClass(appModule.typeConstructor(projectionType)) ||
                (projectionType is SimpleType && appModule.isPrimitiveType(projectionType))

        // For example, a nullable parameter whose bound is Int, or an inline class over a
        // primitive, yields that bound made nullable instead of the bare primitive.
        if (underlyingResult is SimpleType &&
            appModule.isPrimitiveType(underlyingResult) &&
            isOuterNullable &&
            isProjectionPrimitiveOrInline) {
            return appModule.makeNullable(projectionType)
        }
        // Here only an explicit nullable mark on the outer type, tested with isMarkedNullable,
        // adds nullability to the result.
        return if (!appModule.isNullableType(underlyingResult) && appModule.isMarkedNullable(type)) {
            appModule.makeNullable(underlyingResult)
        } else {
            underlyingResult
        }
    }

    // 인라인 클래스인 경우
    if (appModule.isInlineClass(typeConstructor)) {
        val underlyingType = appModule.getUnderlyingType(type) ?: return null
        val resolvedUnderlying = findUnderlyingTypeRecursive(appModule, underlyingType, visitedTypeConstructors)
            ?: return null

        // 외부 타입이 nullable이면, 결과가 이미 nullable이거나 원시 타입일 때 원래 타입을 유지
        if (appModule.isNullableType(type)) {
            if (appModule.isNullableType(resolvedUnderlying) || (resolvedUnderlying is SimpleType && appModule.isPrimitiveType(resolvedUnderlying))) {
                // A nullable inline class whose result is already nullable or primitive is
                // returned unchanged instead of unwrapped.
                return type
            }
            return appModule.makeNullable(resolvedUnderlying)
        }
        return resolvedUnderlying
    }

    // 그 밖의 타입은 원본 그대로 반환
    else {
        return type
    }
}
