/*
 * Converts a winners DTO into a Winner, copying msisdn and title unchanged.
 */
package winners

fun WinnersResultDataDto.toWinner(): Winner {
    return Winner(
        msisdnValue,
        titleValue
    )
}
