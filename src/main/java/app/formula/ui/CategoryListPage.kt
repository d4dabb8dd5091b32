package app.formula.ui

/**
 * An in-place category info page with a back button (FormulaViewModel.resetCategory, not in this
 * version); nothing in this version shows it, so it stays out of the build.
 */
class CategoryListPage {
    @Composable
    fun CategoryList(formulaViewModel: FormulaViewModel, i: Int) {
        val context = LocalContext.current
        val style = FormulaIcons.categories(context)[i]
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Together with the spacer at the end, this takes the free height equally above and
            // below, so the block sits vertically centred.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(94.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(2131099826))
                ) {
                    // SrcIn keeps the icon's alpha shape and replaces its colours with the
                    // category colour.
                    Image(
                        painter = painterResource(id = style.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(style.color, blendMode = BlendMode.SrcIn)
                    )
                }
                // Small "?" badge in the bottom right corner of the icon
                Row(modifier = Modifier.width(100.dp)) {
                    // The weighted spacers in this Row and the Column below take all free width
                    // and height. This pushes the badge into the bottom-right corner of the 94dp
                    // box, past the edge of the 80dp tile, so it overlaps the tile's corner.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(modifier = Modifier.height(100.dp)) {
                        Spacer(modifier = Modifier.weight(1f))
                        // A 100dp corner radius exceeds half of 28dp, so the shape is a full
                        // circle. The 22dp inner circle leaves a 3dp ring on each side in the
                        // outer colour.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .background(colorResource(2131099752))
                                .size(28.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(100.dp))
                                    .background(style.color)
                                    .size(22.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "?",
                                    modifier = Modifier.size(24.dp),
                                    color = colorResource(2131099752),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = context.getString(R.string.selected),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.cold_text),
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = context.getString(2131689668),
                    color = colorResource(R.color.cold_text),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
            // The padding comes before the background and clickable, so the 40dp top gap and the
            // side margins are neither painted nor tappable.
            Box(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        Brush.linearGradient(listOf(style.color, style.gradientColor)),
                        RoundedCornerShape(8.dp)
                    )
                    .clickable { formulaViewModel.resetCategory() }
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 32.dp)
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = context.getString(R.string.back),
                        color = colorResource(R.color.white),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
