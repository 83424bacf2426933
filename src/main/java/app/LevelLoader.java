/*
 * Supplies the board grid for a numbered level by pointing three fields of a CutButtonsCanvas at a
 * fixed integer table. Levels 1 to 60 are held as private static int[][] fields in this class, and
 * levels 61 to 120 are read from LookupTables.table01 to table60. The constructor stores the
 * canvas once, and each loadLevel call then overwrites that canvas's rows, cols and layout and
 * prints the level number. The loader changes no state of its own, so calls may come in any order
 * and the last matching call decides what the canvas holds.
 */
package app;

/**
 * Each instance works on one canvas, but the grid tables are static, so every LevelLoader in a run
 * reads the same arrays. A grid is reached only through loadLevel, which picks it by the number in
 * the field's name.
 */
public  final class LevelLoader{

     /**
      * Levels 1 to 3 are 3 by 3 grids. loadLevel takes the row count from the outer array and the
      * column count from row 0 alone, so every row must be as long as row 0 for cols to describe
      * the whole grid; the grids in this class keep that rule. Cells across the sixty in-file
      * grids are whole numbers from 0 to 7, and this class never reads or changes a cell, it only
      * hands the array over.
      */
     private static int [][] level1={
                  {0,0,0},
                  {2,1,2},
                  {3,1,3}
                                    };
     /**
      * The same 3 by 3 shape as level1, so loadLevel(2) sets rows 3 and cols 3.
      */
     private static int [][] level2={
                          {1,1,1},
                          {0,1,0},
                          {1,3,3}
                                        };
     /**
      * The last 3 by 3 grid; from level 4 on, the board is wider. The field is not final, but no
      * code in this class reassigns it, so loadLevel(3) always hands out this same array object.
      */
     private static int [][] level3={
                          {2,0,1},
                          {2,1,0},
                          {3,3,3}
                                                };
                                                
        /**
         * Levels 4 to 10 are 4 by 4, so loadLevel sets rows 4 and cols 4 for any of them. Adding a
         * fifth entry to only one row would leave cols at 4, taken from row 0, while that row
         * grows to 5.
         */
        private static int [][] level4={
                         {3,2,1,0},
                         {3,3,1,3}, 
                         {1,0,1,0},
                         {0,2,0,0}
                                              };

        /**
         * A 4 by 4 grid reached only by loadLevel(5); its position among the fields plays no part
         * in which level it becomes.
         */
        private static int [][] level5={
                         {1,3,2,0},
                         {0,2,0,2},
                         {1,1,1,3},
                         {0,2,0,0}
                                              };                                        

        private static int [][] level6={
                         {2,3,1,2},
                         {3,1,3,0}, 
                         {1,3,2,0},
                         {2,0,0,2}
                                            };

        /**
         * Another 4 by 4 grid; loadLevel(7) gives rows 4, cols 4.
         */
        private static int [][] level7={
                         {0,0,3,1},
                         {3,3,1,2},
                         {0,0,0,2},
                         {1,1,3,0}
                                               };



        /**
         * The one grid among levels 1 to 10 that contains the value 4; the others in that range
         * stay between 0 and 3.
         */
        private static int [][] level8={
                         {4,4,2,0},
                         {1,1,2,1},
                         {1,2,0,0},
                         {2,0,4,4}
                                            };

        private static int [][] level9={
                         {0,1,0,3},
                         {2,0,3,0},
                         {2,1,2,2},
                         {3,1,0,0}
                                                 };

        private static int [][] level10={
                         {1,0,0,1},
                         {3,0,1,0},
                         {2,2,2,3},
                         {1,0,3,3}
                                                 };

        /**
         * Levels 11 to 30 are 5 rows by 4 columns. host.rows comes from the outer array and
         * host.cols from row 0, so for these grids layout[r][c] is valid for r from 0 to 4 and c
         * from 0 to 3; swapping the two counts would index past the end of a row.
         */
        private static int [][] level11={
                         {3,2,0,4},
                         {2,0,2,4},
                         {1,1,2,1},
                         {0,0,3,4},
                         {3,0,0,3}
                                                 };

        /**
         * A 5 by 4 grid that already uses values up to 5; loadLevel(12) gives rows 5, cols 4.
         */
        private static int [][] level12={
                         {5,2,2,0},
                         {5,4,4,4},
                         {3,0,3,3},
                         {3,2,2,5},
                         {4,3,4,5}
                                                     };


        /**
         * level14 is declared before level13. Declaration order has no effect, because loadLevel
         * names each field directly: lev 13 still gets level13 and lev 14 gets level14.
         */
        private static int [][] level14={
                         {1,3,1,2},
                         {5,3,2,2},
                         {0,0,1,0},
                         {5,5,2,1},
                         {0,3,5,0}
                                                     };

        /**
         * The grid loaded for lev 13, although it sits after level14 in the class.
         */
        private static int [][] level13={
                         {2,0,4,0},
                         {3,3,1,1},
                         {2,0,4,0},
                         {2,0,3,0},
                         {4,3,4,3}
                                                   };


        private static int [][] level15={
                         {2,2,4,1},
                         {0,4,0,5},
                         {1,1,0,0},
                         {0,2,4,4},
                         {5,2,0,1}
                                                   };

         /**
          * The comma after the last row adds no row: Java allows a trailing comma in an array
          * initializer, so level16 still has length 5 and loadLevel(16) sets rows 5, cols 4. The
          * same holds for every later grid written with a trailing comma or with a blank line
          * before the closing brace.
          */
         private static int [][] level16={
                         {3,3,0,0},
                         {4,0,4,5},
                         {0,3,5,4},
                         {4,3,0,3},
                         {5,0,6,6},

                                                   };


         /**
          * level18 is declared before level17, as level14 is before level13; each is still loaded
          * only by its own number.
          */
         private static int [][] level18={
                         {5,5,3,0},
                         {0,5,1,0},
                         {1,1,3,0},
                          {0,3,3,5},
                         {0,0,1,0},
                          

                                                   };

         /**
          * The grid loaded for lev 17; its trailing comma and blank line leave it at 5 rows of 4.
          */
         private static int [][] level17={
                         {4,1,0,0},
                         {4,4,1,2},
                         {3,4,2,1},
                         {0,3,3,1},
                         {0,3,2,2},

                                                   };


        private static int [][] level19={
                         {3,0,2,0},
                         {0,3,2,3},
                         {1,1,3,0},
                         {0,2,1,1},
                         {0,2,0,0},

                                                   };

        private static int [][] level20={
                         {1,0,3,1},
                         {0,2,3,1},
                         {2,0,2,4},
                         {4,1,4,2},
                         {1,4,3,0},

                                                   };

        private static int [][] level21={
                         {2,5,5,1},
                         {2,4,4,1},
                         {5,0,4,0},
                         {0,2,2,2},
                         {5,0,4,1},

                                                   };


        private static int [][] level22={
                         {5,2,2,5},
                         {4,4,4,4},
                         {1,2,4,1},
                         {5,5,4,5},
                         {1,2,1,1},

                                                   };

        private static int [][] level23={
                         {3,3,1,3},
                         {0,3,1,1},
                         {0,0,4,0},
                         {4,1,4,4},
                         {1,3,0,0},

                                                   };

       /**
        * A 5 by 4 grid that uses the value 6; loadLevel(24) gives rows 5, cols 4.
        */
       private static int [][] level24={
                         {3,6,1,4},
                         {3,6,6,4},
                         {6,4,1,6},
                         {4,6,3,4},
                         {1,1,1,3},

                                                   };

       private static int [][] level25={
                         {4,2,5,4},
                         {1,2,3,1},
                         {5,3,3,5},
                         {4,2,5,1},
                         {4,2,3,1},

                                                   };

        private static int [][] level26={
                         {3,1,4,2},
                         {0,3,2,0},
                         {5,1,4,5},
                         {1,2,3,4},
                         {1,3,2,4},

                                                   };


        /**
         * level28 is declared ahead of level27; lev 27 and lev 28 still each get the field with
         * their own number.
         */
        private static int [][] level28={
                         {5,5,0,0},
                         {0,5,5,3},
                         {2,0,3,2},
                         {2,3,5,2},
                         {2,3,5,0},

                                                   };

        private static int [][] level27={
                         {1,2,2,5},
                         {1,3,2,0},
                         {1,0,0,5},
                         {0,1,2,3},
                         {3,0,3,0},

                                                   };

        private static int [][] level29={
                         {5,1,0,3},
                         {1,1,3,4},
                         {3,3,0,4},
                         {4,4,5,5},
                         {0,0,5,1},

                                                   };

        /**
         * The last 5 by 4 grid in this class; level 31 switches to 5 columns.
         */
        private static int [][] level30={
                         {0,2,3,1},
                         {1,0,0,1},
                         {0,2,2,0},
                         {1,3,3,2},
                         {3,0,2,2},

                                                   };


        /**
         * Levels 31 to 60 are 5 by 5, the largest grids in this class, so loadLevel sets rows 5,
         * cols 5 for them. The uneven tabs and spaces in these initializers do not change the
         * arrays.
         */
        private static int [][] level31={
                         {0,1,5,2,0},
                         {3,1,1,0,5},
                         {3,3,2,2,5},
                         {5,1,5,0,5},
                         {0,1,2,3,0},

		 };

        /**
         * The first row begins on the declaration line; layout differs from earlier grids only on
         * the page, and the array is still 5 by 5.
         */
        private static int [][] level32={{5,5,2,1,1},
			        	   {5,6,6,5,1},
				           {4,3,3,5,3},
                           {4,4,2,2,2},
			  		       {6,4,6,1,5},};


        private static int [][] level33={{3,1,1,1,1},
										   {3,5,4,1,4},
										   {5,5,6,5,5},
										   {4,1,4,5,3},
										   {1,6,6,6,3},};


       private static int [][] level34={ {5,0,4,0,2},
										   {3,5,4,2,6},
										   {3,0,4,0,0},
										   {5,5,6,2,5},
										   {3,6,6,6,2},};

        private static int [][] level35={{4,5,5,4,3},
                                            {5,1,3,1,3},
                                            {4,2,5,4,3},
										    {3,1,2,4,2},
										    {1,2,5,3,3},
										   };


       private static int [][] level36={{2,2,3,3,4},
										   {4,1,4,4,2},
										   {5,5,3,3,1},
										   {5,1,2,4,4},
										   {5,1,3,5,1},
										  };
        private static int [][] level37={{2,2,2,3,0},
					    				  {4,4,0,0,4},
						                  {4,3,2,5,3},
                                          {3,3,5,5,0},
										  {4,5,2,3,2},
										  };

        private static int [][] level38={{1,2,3,1,0},
                                          {2,2,3,3,3},
                                          {4,1,1,0,1},
                                          {1,2,2,4,0},
                                          {0,2,4,1,4},
                                          };

        private static int [][] level39={{4,2,0,0,5},
                                            {3,2,5,3,5},
                                            {3,2,4,3,3},
                                            {0,4,5,2,5},
                                            {4,0,2,3,4},
                                             };

        /**
         * Row 0 equals row 4 and row 1 equals row 3, so this grid reads the same flipped top to
         * bottom.
         */
        private static int [][] level40={{0,3,0,6,0},
                                            {3,6,4,4,5},
                                            {0,4,4,6,5},
                                            {3,6,4,4,5},
                                            {0,3,0,6,0},
                                             };

        private static int [][] level41={ {4,6,4,3,6},
                                             {3,2,4,6,4},
                                             {6,2,6,3,3},
                                             {4,2,2,4,2},
                                             {3,6,3,3,4},
                                            };


        private static int [][] level42={{1,4,0,2,4},
                                    	   {1,5,2,5,5},
                                		   {0,1,1,2,1},
                                		   {4,0,0,5,4},
                                		   {4,4,0,2,0},
                                        };


        private static int [][] level43={{1,1,2,1,0},
                                    	   {4,5,2,4,3},
                                		   {5,0,2,4,0},
                                		   {1,5,3,2,4},
                                		   {1,3,5,3,0},
                                        };


        private static int [][] level44={{1,5,6,6,4},
                                    	   {2,2,5,6,4},
                                		   {1,1,2,4,4},
                                		   {5,6,1,2,5},
                                		   {1,5,1,4,1},
                                        };


        /**
         * The one in-file grid that contains the value 7; every other grid here stays between 0
         * and 6.
         */
        private static int [][] level45={{2,1,6,5,5},
                                            {2,7,5,2,1},
                                            {2,7,6,1,1},
                                            {5,4,4,2,4},
                                                {4,7,6,6,6},
                                        };


        private static int [][] level46={{1,3,0,6,0},
                                             {3,2,0,2,6},
                                             {0,6,1,2,6},
                                             {6,0,2,1,0},
                                             {0,2,0,0,6},
                                            };


        private static int [][] level47={{4,4,3,0,5},
                                            {0,2,3,4,2},
                                            {3,3,5,0,0},
                                            {0,4,2,2,3},
                                            {5,3,5,0,0},
                                           };


        private static int [][] level48={{1,0,5,2,4},
                                             {1,0,5,0,4},
                                             {5,0,2,4,4},
                                             {1,5,2,1,1},
                                             {0,4,5,2,1},
                                            };


        private static int [][] level49={{3,5,6,1,0},
                                             {5,0,5,0,2},
                                             {6,6,3,1,1},
                                             {2,3,2,0,1},
                                             {3,2,5,6,1},
                                            };


        private static int [][] level50={{1,5,2,1,0},
                                             {4,4,5,3,3},
                                             {1,1,2,5,0},
                                             {3,5,3,1,3},
                                             {4,4,2,1,3},
                                            };

         private static int [][] level51={{0,2,3,0,1},
                                             {4,2,5,4,4},
                                             {3,5,3,5,1},
                                             {2,2,1,5,1},
                                             {3,4,1,0,0},
                                            };


         private static int [][] level52={{1,1,1,2,0},
                                             {2,5,0,5,5},
                                             {4,0,3,2,0},
                                             {2,5,4,3,3},
                                             {4,2,4,2,3},
                                            };


         private static int [][] level53={{5,5,0,2,4},
                                             {5,0,4,1,2},
                                             {5,1,1,5,0},
                                             {5,4,0,1,5},
                                             {2,2,4,0,0},
                                            };


         private static int [][] level54={{4,1,6,3,2},
                                             {1,4,1,6,1},
                                             {2,2,2,3,6},
                                             {3,6,6,3,6},
                                             {6,4,4,6,4},
                                            };


         private static int [][] level55={{4,1,1,1,2},
                                             {4,1,5,2,5},
                                             {0,2,2,0,3},
                                             {4,5,5,0,3},
                                             {3,4,0,3,3},
                                            };


         private static int [][] level56={{0,3,0,3,3},
                                             {2,1,5,5,3},
                                             {0,2,3,5,0},
                                             {5,1,3,1,1},
                                             {5,5,0,3,0},
                                            };

         private static int [][] level57={{0,5,4,4,4},
                                             {2,2,5,1,2},
                                             {0,3,1,5,5},
                                             {0,3,2,2,1},
                                             {1,3,4,1,2},
                                            };


         private static int [][] level58={{1,4,1,3,1},
                                             {4,4,3,2,2},
                                             {6,6,6,3,1},
                                             {6,4,0,0,3},
                                             {2,4,0,2,0},
                                            };


         private static int [][] level59={{4,0,0,4,6},
                                             {6,3,1,6,1},
                                             {4,4,3,4,3},
                                             {0,6,1,0,0},
                                             {0,1,1,6,3},
                                            };


         /**
          * The last grid held in this class; any lev above 60 that loadLevel handles is read from
          * LookupTables instead.
          */
         private static int [][] level60={{2,4,1,1,1},
                                             {1,3,1,0,4},
                                             {2,2,2,4,4},
                                             {0,3,3,0,4},
                                             {0,3,3,0,2},
                                            };
     
      /**
       * The canvas whose rows, cols and layout fields loadLevel writes. It is set once in the
       * constructor and never replaced, so one loader always feeds the same canvas.
       */
      private CutButtonsCanvas host; 
                                            
      /**
       * Only stores the reference: nothing is checked or loaded here, so the canvas keeps whatever
       * grid it had until loadLevel is called. If host is null, construction still succeeds, but
       * loadLevel then throws a NullPointerException at its first field write for any lev from 1
       * to 120.
       */
      public LevelLoader(CutButtonsCanvas host){
          this.host = host;
      }

      /**
       * Selects the grid by comparing lev with 1, 2 and so on up to 120 in turn. Each value
       * appears once, so at most one branch runs. The chosen array itself goes to the canvas, not
       * a copy, so host.layout and the static field are the same object, and a cell changed
       * through host.layout is what the next load of that level hands out in the same run. For lev
       * 0, a negative value or anything above 120, no branch matches and the canvas keeps its
       * previous grid.
       */
      public final void loadLevel(int lev){
          
           // code to load thelevels in a 2D array
           //level 1

           if(lev==1){
             // level1.length is 3, the number of inner arrays, so the canvas gets rows 3.
             host.rows = level1.length;
             // level1[0].length is also 3. After any matching branch, host.rows equals
             // host.layout.length and host.cols equals host.layout[0].length, because all three
             // come from the same array.
             host.cols = level1[0].length;
             // The canvas now points at the static level1 array itself; this assignment copies no
             // cells.
             host.layout = level1;
           }
           
            //level 2
           else if(lev == 2){
              // level2 has 3 rows, so rows is 3; its row 0 has 3 entries, so cols is 3.
              host.rows = level2.length;
              host.cols = level2[0].length;
              host.layout = level2;
           }
           //level 3
           else if(lev == 3){
              host.rows = level3.length;
              host.cols = level3[0].length;
              host.layout = level3;
           }
           //level 4
           else if(lev == 4){
              // level4 is the first 4 by 4 grid: outer length 4 gives rows 4, and row 0 length 4
              // gives cols 4.
              host.rows = level4.length;
              host.cols = level4[0].length;
              host.layout = level4;
           }
           //level 5
           else if(lev == 5){
              host.rows = level5.length;
              host.cols = level5[0].length;
              host.layout = level5;
           }
           //level 6
           else if(lev == 6){
              host.rows = level6.length;
              host.cols = level6[0].length;
              host.layout = level6;
           }
           //level 7
           else if(lev == 7){
              host.rows = level7.length;
              host.cols = level7[0].length;
              host.layout = level7;
           }
           //level 8
           else if(lev == 8){
              // level8 gives rows 4 and cols 4; its 4-valued cells go to the canvas unchanged.
              host.rows = level8.length;
              host.cols = level8[0].length;
              host.layout = level8;
           }
           //level 9
           else if(lev == 9){
              host.rows = level9.length;
              host.cols = level9[0].length;
              host.layout = level9;
           }
           //level 10
           else if(lev == 10){
              host.rows = level10.length;
              host.cols = level10[0].length;
              host.layout = level10;
           }
           //level 11
           else if(lev == 11){
              // level11 has 5 inner arrays of 4 entries, so rows becomes 5 and cols 4; it is the
              // first level whose rows and cols differ.
              host.rows = level11.length;
              host.cols = level11[0].length;
              host.layout = level11;
           }
            //level 12
           else if(lev == 12){
              host.rows = level12.length;
              host.cols = level12[0].length;
              host.layout = level12;
           }

           //level 13
           else if(lev == 13){
              // lev 13 reads level13 even though that field is declared after level14.
              host.rows = level13.length;
              host.cols = level13[0].length;
              host.layout = level13;
           }
            //level 14
           else if(lev == 14){
              host.rows = level14.length;
              host.cols = level14[0].length;
              host.layout = level14;
           }
             //level 15
           else if(lev == 15){
              host.rows = level15.length;
              host.cols = level15[0].length;
              host.layout = level15;
           }
              //level 16
           else if(lev == 16){
              // level16's trailing comma leaves its length at 5, so rows is 5 here, not 6.
              host.rows = level16.length;
              host.cols = level16[0].length;
              host.layout = level16;
           }
            //level 17
           else if(lev == 17){
              host.rows = level17.length;
              host.cols = level17[0].length;
              host.layout = level17;
           }
             //level 18
           else if(lev == 18){
              // lev 18 reads level18, the field declared before level17.
              host.rows = level18.length;
              host.cols = level18[0].length;
              host.layout = level18;
           }
             //level 19
           else if(lev == 19){
              host.rows = level19.length;
              host.cols = level19[0].length;
              host.layout = level19;
           }
             //level 20
           else if(lev == 20){
              host.rows = level20.length;
              host.cols = level20[0].length;
              host.layout = level20;
           }
            //level 21
           else if(lev == 21){
              host.rows = level21.length;
              host.cols = level21[0].length;
              host.layout = level21;
           }

            //level 22
           else if(lev == 22){
              host.rows = level22.length;
              host.cols = level22[0].length;
              host.layout = level22;
           }
             //level 23
           else if(lev == 23){
              host.rows = level23.length;
              host.cols = level23[0].length;
              host.layout = level23;
           }
             //level 24
           else if(lev == 24){
              // level24 gives rows 5 and cols 4, like every level from 11 to 30.
              host.rows = level24.length;
              host.cols = level24[0].length;
              host.layout = level24;
           }
             //level 25
           else if(lev == 25){
              host.rows = level25.length;
              host.cols = level25[0].length;
              host.layout = level25;
           }

             //level 26
           else if(lev == 26){
              host.rows = level26.length;
              host.cols = level26[0].length;
              host.layout = level26;
           }
            //level 27
           else if(lev == 27){
              // lev 27 reads level27, the field declared after level28.
              host.rows = level27.length;
              host.cols = level27[0].length;
              host.layout = level27;
           }

            //level 28
           else if(lev == 28){
              host.rows = level28.length;
              host.cols = level28[0].length;
              host.layout = level28;
           }
             //level 29
           else if(lev == 29){
              host.rows = level29.length;
              host.cols = level29[0].length;
              host.layout = level29;
           }
             //level 30
           else if(lev == 30){
              host.rows = level30.length;
              host.cols = level30[0].length;
              host.layout = level30;
           }
            //level 31
           else if(lev == 31){
              // level31 gives rows 5 and cols 5; from here to lev 60, every branch sets the canvas
              // to 5 by 5.
              host.rows = level31.length;
              host.cols = level31[0].length;
              host.layout = level31;
           }

            //level 32
           else if(lev == 32){
              host.rows = level32.length;
              host.cols = level32[0].length;
              host.layout = level32;
           }

            //level 33
           else if(lev == 33){
              host.rows = level33.length;
              host.cols = level33[0].length;
              host.layout = level33;
           }

            //level 34
           else if(lev == 34){
              host.rows = level34.length;
              host.cols = level34[0].length;
              host.layout = level34;
           }

            //level 35
           else if(lev == 35){
              host.rows = level35.length;
              host.cols = level35[0].length;
              host.layout = level35;
           }

            //level 36
           else if(lev == 36){
              host.rows = level36.length;
              host.cols = level36[0].length;
              host.layout = level36;
           }
            //level 37
           else if(lev == 37){
              host.rows = level37.length;
              host.cols = level37[0].length;
              host.layout = level37;
           }
            //level 38
           else if(lev == 38){
              host.rows = level38.length;
              host.cols = level38[0].length;
              host.layout = level38;
           }
            //level 39
           else if(lev == 39){
              host.rows = level39.length;
              host.cols = level39[0].length;
              host.layout = level39;
           }
            //level 40
           else if(lev == 40){
              host.rows = level40.length;
              // level40 gives cols 5 from its first row, the same length as its other four rows.
              host.cols = level40[0].length;
              host.layout = level40;
           }
            //level 41
           else if(lev == 41){
              host.rows = level41.length;
              host.cols = level41[0].length;
              host.layout = level41;
           }
            //level 42
           else if(lev == 42){
              host.rows = level42.length;
              host.cols = level42[0].length;
              host.layout = level42;
           }

            //level 43
           else if(lev == 43){
              host.rows = level43.length;
              host.cols = level43[0].length;
              host.layout = level43;
           }

            //level 44
           else if(lev == 44){
              host.rows = level44.length;
              host.cols = level44[0].length;
              host.layout = level44;
           }

            //level 45
           else if(lev == 45){
              host.rows = level45.length;
              host.cols = level45[0].length;
              // The canvas receives level45 itself, the grid holding the 7s; rows and cols are
              // both 5.
              host.layout = level45;
           }
            //level 46
           else if(lev == 46){
              host.rows = level46.length;
              host.cols = level46[0].length;
              host.layout = level46;
           }
             //level 47
           else if(lev == 47){
              host.rows = level47.length;
              host.cols = level47[0].length;
              host.layout = level47;
           }
             //level 48
           else if(lev == 48){
              host.rows = level48.length;
              host.cols = level48[0].length;
              host.layout = level48;
           }
            //level 49
           else if(lev == 49){
              host.rows = level49.length;
              host.cols = level49[0].length;
              host.layout = level49;
           }
            //level 50
           else if(lev == 50){
              host.rows = level50.length;
              host.cols = level50[0].length;
              host.layout = level50;
           }

             //level 51
           else if(lev == 51){
              host.rows = level51.length;
              host.cols = level51[0].length;
              host.layout = level51;
           }
             //level 52
           else if(lev == 52){
              host.rows = level52.length;
              host.cols = level52[0].length;
              host.layout = level52;
           }
             //level 53
           else if(lev == 53){
              host.rows = level53.length;
              host.cols = level53[0].length;
              host.layout = level53;
           }
             //level 54
           else if(lev == 54){
              host.rows = level54.length;
              host.cols = level54[0].length;
              host.layout = level54;
           }
            //level 55
           else if(lev == 55){
              host.rows = level55.length;
              host.cols = level55[0].length;
              host.layout = level55;
           }
             //level 56
           else if(lev == 56){
              host.rows = level56.length;
              host.cols = level56[0].length;
              host.layout = level56;
           }
             //level 57
          else if(lev == 57){
              host.rows = level57.length;
              host.cols = level57[0].length;
              host.layout = level57;
           }

            //level 58
           else if(lev == 58){
              host.rows = level58.length;
              host.cols = level58[0].length;
              host.layout = level58;
           }

             //level 59
           else if(lev == 59){
              host.rows = level59.length;
              host.cols = level59[0].length;
              host.layout = level59;
           }
             //level 60
           else if(lev == 60){
              host.rows = level60.length;
              host.cols = level60[0].length;
              // level60 is the last grid taken from this class; the branches that follow read
              // LookupTables.
              host.layout = level60;
           }

           // levels 61 to 120 come from the lookup tables
             else if(lev == 61){

               // For lev 61 to 120, the table number is lev minus 60, written with two digits: lev
               // 61 reads table01, lev 75 reads table15, lev 120 reads table60. Rows and cols are
               // derived as for the in-file grids, so the table's row 0 must exist; a table with
               // no rows would make the [0] access throw ArrayIndexOutOfBoundsException. Grid
               // sizes for these levels depend on LookupTables, not on this class.
               host.rows = LookupTables.table01.length;
               host.cols = LookupTables.table01[0].length;
               // As with the in-file grids, the canvas shares the LookupTables array rather than a
               // copy.
               host.layout = LookupTables.table01;

           }
           else if(lev == 62){

               host.rows = LookupTables.table02.length;
               host.cols = LookupTables.table02[0].length;
               host.layout = LookupTables.table02;
           }
           else if(lev == 63){

               host.rows = LookupTables.table03.length;
               host.cols = LookupTables.table03[0].length;
               host.layout = LookupTables.table03;
           }
          else if(lev == 64){

               host.rows = LookupTables.table04.length;
               host.cols = LookupTables.table04[0].length;
               host.layout = LookupTables.table04;
           }

           else if(lev == 65){

               host.rows = LookupTables.table05.length;
               host.cols = LookupTables.table05[0].length;
               host.layout = LookupTables.table05;
           }

          else if(lev == 66){

               host.rows = LookupTables.table06.length;
               host.cols = LookupTables.table06[0].length;
               host.layout = LookupTables.table06;
           }

          else if(lev == 67){

               host.rows = LookupTables.table07.length;
               host.cols = LookupTables.table07[0].length;
               host.layout = LookupTables.table07;
           }

          else if(lev == 68){

               host.rows = LookupTables.table08.length;
               host.cols = LookupTables.table08[0].length;
               host.layout = LookupTables.table08;
           }

          else if(lev == 69){

               host.rows = LookupTables.table09.length;
               host.cols = LookupTables.table09[0].length;
               host.layout = LookupTables.table09;
           }
           else if(lev == 70){

               // 70 minus 60 is 10, so lev 70 reads table10.
               host.rows = LookupTables.table10.length;
               host.cols = LookupTables.table10[0].length;
               host.layout = LookupTables.table10;
           }

           else if(lev == 71){

               host.rows = LookupTables.table11.length;
               host.cols = LookupTables.table11[0].length;
               host.layout = LookupTables.table11;
           }
           else if(lev == 72){

               host.rows = LookupTables.table12.length;
               host.cols = LookupTables.table12[0].length;
               host.layout = LookupTables.table12;
           }
           else if(lev == 73){

               host.rows = LookupTables.table13.length;
               host.cols = LookupTables.table13[0].length;
               host.layout = LookupTables.table13;
           }
           else if(lev == 74){

               host.rows = LookupTables.table14.length;
               host.cols = LookupTables.table14[0].length;
               host.layout = LookupTables.table14;
           }

           else if(lev == 75){

               host.rows = LookupTables.table15.length;
               host.cols = LookupTables.table15[0].length;
               host.layout = LookupTables.table15;
           }

           else if(lev == 76){

               host.rows = LookupTables.table16.length;
               host.cols = LookupTables.table16[0].length;
               host.layout = LookupTables.table16;
           }

           else if(lev == 77){

               host.rows = LookupTables.table17.length;
               host.cols = LookupTables.table17[0].length;
               host.layout = LookupTables.table17;
           }


           else if(lev == 78){

               host.rows = LookupTables.table18.length;
               host.cols = LookupTables.table18[0].length;
               host.layout = LookupTables.table18;
           }


           else if(lev == 79){

               host.rows = LookupTables.table19.length;
               host.cols = LookupTables.table19[0].length;
               host.layout = LookupTables.table19;
           }

           else if(lev == 80){

               // lev 80 reads table20, since 80 minus 60 is 20.
               host.rows = LookupTables.table20.length;
               host.cols = LookupTables.table20[0].length;
               host.layout = LookupTables.table20;
           }
           else if(lev == 81){

               host.rows = LookupTables.table21.length;
               host.cols = LookupTables.table21[0].length;
               host.layout = LookupTables.table21;
           }

          else if(lev == 82){

               host.rows = LookupTables.table22.length;
               host.cols = LookupTables.table22[0].length;
               host.layout = LookupTables.table22;
           }


          else if(lev == 83){

               host.rows = LookupTables.table23.length;
               host.cols = LookupTables.table23[0].length;
               host.layout = LookupTables.table23;
           }
          else if(lev == 84){

               host.rows = LookupTables.table24.length;
               host.cols = LookupTables.table24[0].length;
               host.layout = LookupTables.table24;
           }

          else if(lev == 85){

               host.rows = LookupTables.table25.length;
               host.cols = LookupTables.table25[0].length;
               host.layout = LookupTables.table25;
           }
          else if(lev == 86){

               host.rows = LookupTables.table26.length;
               host.cols = LookupTables.table26[0].length;
               host.layout = LookupTables.table26;
           }
           else if(lev == 87){

               host.rows = LookupTables.table27.length;
               host.cols = LookupTables.table27[0].length;
               host.layout = LookupTables.table27;
           }

          else if(lev == 88){

               host.rows = LookupTables.table28.length;
               host.cols = LookupTables.table28[0].length;
               host.layout = LookupTables.table28;
           }

          else if(lev == 89){

               host.rows = LookupTables.table29.length;
               host.cols = LookupTables.table29[0].length;
               host.layout = LookupTables.table29;
           }

          else if(lev == 90){

               // lev 90 reads table30.
               host.rows = LookupTables.table30.length;
               host.cols = LookupTables.table30[0].length;
               host.layout = LookupTables.table30;
           }
          else if(lev == 91){

               host.rows = LookupTables.table31.length;
               host.cols = LookupTables.table31[0].length;
               host.layout = LookupTables.table31;
           }
          else if(lev == 92){

               host.rows = LookupTables.table32.length;
               host.cols = LookupTables.table32[0].length;
               host.layout = LookupTables.table32;
           }


          else if(lev == 93){

               host.rows = LookupTables.table33.length;
               host.cols = LookupTables.table33[0].length;
               host.layout = LookupTables.table33;
           }

          else if(lev == 94){

               host.rows = LookupTables.table34.length;
               host.cols = LookupTables.table34[0].length;
               host.layout = LookupTables.table34;
           }
          else if(lev == 95){

               host.rows = LookupTables.table35.length;
               host.cols = LookupTables.table35[0].length;
               host.layout = LookupTables.table35;
           }
          else if(lev == 96){

               host.rows = LookupTables.table36.length;
               host.cols = LookupTables.table36[0].length;
               host.layout = LookupTables.table36;
           }
          else if(lev == 97){

               host.rows = LookupTables.table37.length;
               host.cols = LookupTables.table37[0].length;
               host.layout = LookupTables.table37;
           }

          else if(lev == 98){

               host.rows = LookupTables.table38.length;
               host.cols = LookupTables.table38[0].length;
               host.layout = LookupTables.table38;
           }
          else if(lev == 99){

               host.rows = LookupTables.table39.length;
               host.cols = LookupTables.table39[0].length;
               host.layout = LookupTables.table39;
           }

           else if(lev == 100){

               // lev 100 is the first three-digit level, and the table suffix still follows lev
               // minus 60: 100 minus 60 gives table40.
               host.rows = LookupTables.table40.length;
               host.cols = LookupTables.table40[0].length;
               host.layout = LookupTables.table40;
           }

           else if(lev == 101){

               host.rows = LookupTables.table41.length;
               host.cols = LookupTables.table41[0].length;
               host.layout = LookupTables.table41;
           }


           else if(lev == 102){

               host.rows = LookupTables.table42.length;
               host.cols = LookupTables.table42[0].length;
               host.layout = LookupTables.table42;
           }

          else if(lev == 103){

               host.rows = LookupTables.table43.length;
               host.cols = LookupTables.table43[0].length;
               host.layout = LookupTables.table43;
           }


          else if(lev == 104){

               host.rows = LookupTables.table44.length;
               host.cols = LookupTables.table44[0].length;
               host.layout = LookupTables.table44;
           }
          else if(lev == 105){

               host.rows = LookupTables.table45.length;
               host.cols = LookupTables.table45[0].length;
               host.layout = LookupTables.table45;
           }

          else if(lev == 106){

               host.rows = LookupTables.table46.length;
               host.cols = LookupTables.table46[0].length;
               host.layout = LookupTables.table46;
           }
          else if(lev == 107){

               host.rows = LookupTables.table47.length;
               host.cols = LookupTables.table47[0].length;
               host.layout = LookupTables.table47;
           }
          else if(lev == 108){

               host.rows = LookupTables.table48.length;
               host.cols = LookupTables.table48[0].length;
               host.layout = LookupTables.table48;
           }

          else if(lev == 109){

               host.rows = LookupTables.table49.length;
               host.cols = LookupTables.table49[0].length;
               host.layout = LookupTables.table49;
           }
          else if(lev == 110){

               // lev 110 reads table50.
               host.rows = LookupTables.table50.length;
               host.cols = LookupTables.table50[0].length;
               host.layout = LookupTables.table50;
           }

          else if(lev == 111){

               host.rows = LookupTables.table51.length;
               host.cols = LookupTables.table51[0].length;
               host.layout = LookupTables.table51;
           }

          else if(lev == 112){

               host.rows = LookupTables.table52.length;
               host.cols = LookupTables.table52[0].length;
               host.layout = LookupTables.table52;
           }

          else if(lev == 113){

               host.rows = LookupTables.table53.length;
               host.cols = LookupTables.table53[0].length;
               host.layout = LookupTables.table53;
           }

           else if(lev == 114){

               host.rows = LookupTables.table54.length;
               host.cols = LookupTables.table54[0].length;
               host.layout = LookupTables.table54;
           }

           else if(lev == 115){

               host.rows = LookupTables.table55.length;
               host.cols = LookupTables.table55[0].length;
               host.layout = LookupTables.table55;
           }

           else if(lev == 116){

               host.rows = LookupTables.table56.length;
               host.cols = LookupTables.table56[0].length;
               host.layout = LookupTables.table56;
           }

           else if(lev == 117){

               host.rows = LookupTables.table57.length;
               host.cols = LookupTables.table57[0].length;
               host.layout = LookupTables.table57;
           }

           else if(lev == 118){

               host.rows = LookupTables.table58.length;
               host.cols = LookupTables.table58[0].length;
               host.layout = LookupTables.table58;
           }

           else if(lev == 119){

               host.rows = LookupTables.table59.length;
               host.cols = LookupTables.table59[0].length;
               host.layout = LookupTables.table59;
           }

           else if(lev == 120){

               // lev 120 reads table60, the highest level any branch handles; lev 121 and above
               // match nothing and leave the canvas unchanged.
               host.rows = LookupTables.table60.length;
               host.cols = LookupTables.table60[0].length;
               host.layout = LookupTables.table60;
           }

           // Runs after the chain whether or not a branch matched, so the message does not prove
           // the canvas was updated. For example, loadLevel(3) followed by loadLevel(130) leaves
           // the level 3 grid on the canvas but still prints "Level loaded......... 130".
           System.out.println("Level loaded......... "+lev);
          
      }

}
